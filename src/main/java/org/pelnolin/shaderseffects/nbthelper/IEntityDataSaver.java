/*
 * Exposes the compound tag that the mixin adds to class_1657 instances.
 */
package org.pelnolin.shaderseffects.nbthelper;

import net.minecraft.class_2487;

public interface IEntityDataSaver {
    class_2487 getPersistentData();
}

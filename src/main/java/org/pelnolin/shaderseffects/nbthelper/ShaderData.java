/*
 * Keeps one shader identifier as a string under the "active" key of the persistent tag. Saving
 * overwrites that value, removing deletes the key, and reading turns the string back into an
 * identifier or null.
 */
package org.pelnolin.shaderseffects.nbthelper;

import net.minecraft.class_2487;
import net.minecraft.class_2960;

public class ShaderData {
    //replaces current, return previous if any
    public static String saveShader(IEntityDataSaver player, class_2960 identifier) {
        class_2487 nbt = player.getPersistentData();
        // Read before the overwrite so the previous value can be returned. It is empty when
        // nothing was stored.
        String savedShader = nbt.method_10558("active");
        nbt.method_10582("active", identifier.toString());
        return savedShader;
    }

    public static void removeShader(IEntityDataSaver player) {
        class_2487 nbt = player.getPersistentData();
        nbt.method_10551("active");
    }

    public static class_2960 readShader(IEntityDataSaver player) {
        class_2487 nbt = player.getPersistentData();
        String savedShader = nbt.method_10558("active");
        // An absent key reads as an empty string, so empty means no saved shader.
        if (!savedShader.isEmpty()) {
            return new class_2960(savedShader);
        }
        return null;
    }
}

/*
 * Defines a status effect whose hook runs the superclass behaviour first and then, for entities
 * where method_31747 returns true, sends them a fixed text message.
 */
package org.pelnolin.shaderseffects.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class ShaderStatusEffect extends class_1291 {

    public ShaderStatusEffect() {
        // Uses the same category constant and colour value as ShaderCleanse.
        super(class_4081.field_18271, 0x98D982);
    }

    @Override
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        super.method_5555(entity, attributes, amplifier);
        if (entity.method_31747()) {
            entity.method_43496(class_2561.method_30163("NOT IMPLEMENTED YET!"));
        }
    }
}

package org.pelnolin.shaderseffects.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

import org.pelnolin.shaderseffects.nbthelper.IEntityDataSaver;
import org.pelnolin.shaderseffects.nbthelper.ShaderData;
import org.pelnolin.shaderseffects.network.ApplyShaderPacket;

/**
 * The clear effect. Clears all shaders when the effect is removed.
 * If the amplifier is above 0, also removes the saved shader; otherwise the saved shader is sent again.
 */
public class ShaderCleanse extends class_1291 {

    public ShaderCleanse() {
        super(class_4081.field_18271, 0x98D982);
    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        super.method_5562(entity, attributes, amplifier);
        if (entity.method_31747() && entity instanceof IEntityDataSaver player) {
            // Clearing goes out first, so a resent saved shader ends up as the one active on the
            // client.
            ApplyShaderPacket.send((class_3222) player, ApplyShaderPacket.CLEAR_SHADER);
            // With amplifier 0 the saved shader is kept and resent; above 0 it is dropped, so the
            // read below returns null and nothing is resent.
            if (amplifier > 0) {
                ShaderData.removeShader(player);
            }
            class_2960 shader = ShaderData.readShader(player);
            if (shader != null) {
                ApplyShaderPacket.send((class_3222) player, shader);
            }
        }
    }
}

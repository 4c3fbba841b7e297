/*
 * Registers ShaderCleanse and ShaderStatusEffect under the shaderseffects namespace through static
 * field initialisers. Calling the empty registerEffect loads the class, which runs those
 * initialisers.
 */
package org.pelnolin.shaderseffects.registry;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

import org.pelnolin.shaderseffects.effect.ShaderCleanse;
import org.pelnolin.shaderseffects.effect.ShaderStatusEffect;

public class RegistryCustomStatusEffect {

    public static final class_1291 SHADER_CLEANSE = register("shader_cleanse", new ShaderCleanse());
    public static final class_1291 SHADER_EFFECT = register("shader_effect", new ShaderStatusEffect());

    private static class_1291 register(String name, class_1291 effect) {
        // Returns the result of method_10230, so each field holds the effect instance that was
        // registered.
        return class_2378.method_10230(class_2378.field_11159, new class_2960("shaderseffects", name), effect);
    }

    public static void registerEffect() {

    }
}

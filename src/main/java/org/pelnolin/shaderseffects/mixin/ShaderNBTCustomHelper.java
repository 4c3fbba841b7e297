/*
 * Mixin for class_1657 that adds a compound tag reached through getPersistentData. The tag is
 * saved under the "ShadersEffects" key at the end of writeCustomDataToNbt and restored at the end
 * of readCustomDataFromNbt.
 */
package org.pelnolin.shaderseffects.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.pelnolin.shaderseffects.nbthelper.IEntityDataSaver;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class ShaderNBTCustomHelper implements IEntityDataSaver {
    @Unique
    private class_2487 persistentData;
    @Unique
    private String nbtKey = "ShadersEffects";

    @Override
    public class_2487 getPersistentData() {
        // The tag is created on first access, so callers such as ShaderData never get null.
        if (persistentData == null) {
            persistentData = new class_2487();
        }
        return persistentData;
    }

    @Inject(method = "writeCustomDataToNbt", at= @At("TAIL"))
    protected void writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
        // A tag that was never accessed or loaded stays null, so nothing is written for it.
        if (persistentData != null) {
            nbt.method_10566(nbtKey, persistentData);
        }
    }

    @Inject(method = "readCustomDataFromNbt", at= @At("TAIL"))
    protected void readCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
        // 10 is the NBT compound type id
        if (nbt.method_10573(nbtKey, 10)) {
            persistentData = nbt.method_10562(nbtKey);
        } else {
            // A missing or non-compound key resets the tag to empty and drops earlier in-memory
            // data.
            persistentData = new class_2487();
        }
    }
}

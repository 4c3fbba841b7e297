/*
 * Sends one identifier to a player on the APPLY_SHADER channel. ShaderCleanse calls it with
 * CLEAR_SHADER to clear shaders and with a saved identifier to send that shader again.
 */
package org.pelnolin.shaderseffects.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ApplyShaderPacket {
    public static final class_2960 APPLY_SHADER = new class_2960("shaderseffects", "apply_shader");
    /**
     * Here it is sent only as a payload on APPLY_SHADER and is not registered as a channel.
     */
    public static final class_2960 CLEAR_SHADER = new class_2960("shaderseffects", "clear");

    public static void send(class_3222 player, class_2960 shaderId) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10812(shaderId);
        ServerPlayNetworking.send(player, APPLY_SHADER, buf);
    }
}

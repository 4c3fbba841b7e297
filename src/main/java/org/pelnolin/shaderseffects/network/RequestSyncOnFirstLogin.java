/*
 * Server-side sender that asks a player's client for its shader identifier list. It logs the
 * player's name and then sends a single true boolean on the request_sync channel.
 */
package org.pelnolin.shaderseffects.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.pelnolin.shaderseffects.ShadersEffects;

public class RequestSyncOnFirstLogin {
    public static final class_2960 REQUEST = new class_2960("shaderseffects", "request_sync");

    public static void send(class_3222 player) {
        //this is just a bool. true if request.
        class_2540 buf = PacketByteBufs.create();
        // The payload holds nothing else; sending on the channel is itself the request.
        buf.writeBoolean(true);
        ShadersEffects.LOGGER.info("Server requested shader identifier list to {}", player.method_5477().getString());
        ServerPlayNetworking.send(player, REQUEST, buf);
    }
}

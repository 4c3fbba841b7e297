/*
 * Registers the server handler for apply_shader_c2s. It reads an int count and then that many
 * identifiers, the layout ClientSyncShaderSender writes, and appends them to
 * ShadersEffects.POST_LIST.
 */
package org.pelnolin.shaderseffects.network;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import org.pelnolin.shaderseffects.ShadersEffects;

public class ClientSyncShaderReciver {
    public static final class_2960 ID = new class_2960("shaderseffects", "apply_shader_c2s");

    public static void registerReceiver() {
        ServerPlayNetworking.registerGlobalReceiver(ID, ((server, player, handler, buf, responseSender) -> {
            // A count of zero or less gives an empty list. A count larger than the payload fails
            // when a read runs past the buffer.
            int size = buf.readInt();
            List<class_2960> shaders = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                shaders.add(buf.method_10810());
            }
            // Store the list on the server thread
            server.execute(() -> {
                ShadersEffects.POST_LIST.addAll(shaders);
            });
        }));
    }
}

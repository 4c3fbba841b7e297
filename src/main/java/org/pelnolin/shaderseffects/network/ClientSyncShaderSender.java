/*
 * Client-side encoder that sends a set of identifiers to the server on ClientSyncShaderReciver.ID.
 * It writes an int count first and then each identifier.
 */
package org.pelnolin.shaderseffects.network;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class ClientSyncShaderSender {
    public static void send(Set<class_2960> set) {
        class_2540 buf = PacketByteBufs.create();
        // The count must come first because the receiver loops over it to know how many
        // identifiers to read.
        buf.writeInt(set.size());
        for (class_2960 id : set) {
            buf.method_10812(id);
        }
        ClientPlayNetworking.send(ClientSyncShaderReciver.ID, buf);
    }
}

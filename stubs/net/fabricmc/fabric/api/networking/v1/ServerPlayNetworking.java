// Stand-in for Fabric API's ServerPlayNetworking: the local client gets the packet, a remote player's is printed.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { RECEIVERS.put(channel, handler); }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        // The local player's client handler runs synchronously here, unlike Fabric, which sends
        // the packet over the connection.
        if (player != client.field_1724) System.out.println("[" + player.name + "] received " + channel + " (" + buf.size() + " bytes)");
        else ClientPlayNetworking.RECEIVERS.get(channel).receive(client, new class_634(), buf, new PacketSender() { });
    }
}

// Stand-in for Fabric API's ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class ClientCommandManager {
    public static ArgumentBuilder<FabricClientCommandSource> literal(String name) { return ArgumentBuilder.literal(name); }
}

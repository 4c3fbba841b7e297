// Stand-in for Fabric API's FabricClientCommandSource.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_310;

public class FabricClientCommandSource {
    public boolean method_9259(int level) { return class_310.method_1551().field_1724.level >= level; }
}

// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public final int level;
    public class_3244 handler = new class_3244(this);

    public class_3222(MinecraftServer server, String name, int level) {
        super(name);
        this.server = server;
        this.level = level;
    }
}

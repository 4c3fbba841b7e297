// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

public record class_2168(class_3222 method_44023) {
    public boolean method_9259(int level) { return method_44023.level >= level; }
    /**
     * Ignores broadcastToOps, which Minecraft uses to notify other operators.
     */
    public void method_9226(class_2561 message, boolean broadcastToOps) { method_44023.method_43496(message); }
}

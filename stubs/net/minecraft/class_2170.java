// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
    /**
     * Only INTEGRATED here; Minecraft also has ALL and DEDICATED.
     */
    public enum class_5364 { INTEGRATED }

    public static ArgumentBuilder<class_2168> method_9247(String literal) { return ArgumentBuilder.literal(literal); }
    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) { return ArgumentBuilder.argument(name, type); }
}

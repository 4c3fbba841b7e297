// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() { return new class_2186(); }
    public String parse(String token) { return token; }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_3222 self = context.getSource().method_44023();
        // Handles only @s, @p, @a and exact names; Minecraft also accepts UUIDs, @r, @e and
        // bracketed selector options.
        List<class_3222> players = selector.matches("@[sp]") ? List.of(self) : self.server.players.stream()
                .filter(player -> selector.equals("@a") || player.method_5477().getString().equals(selector)).toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}

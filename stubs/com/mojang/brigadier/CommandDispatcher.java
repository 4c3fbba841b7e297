// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = ArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) { root.then(command); }
    public boolean knows(String word) { return root.children.stream().anyMatch(child -> child.name.equals(word)); }

    public int execute(String line, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String token : line.split(" ")) node = node.child(token, source, arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /**
     * Brigadier offers getCompletionSuggestions over parse results, returning a future; this takes
     * the raw line and returns finished suggestions.
     */
    public Suggestions suggest(String line, S source) throws CommandSyntaxException {
        String[] tokens = line.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < tokens.length - 1; i++) node = node.child(tokens[i], source, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder(tokens[tokens.length - 1]);
        node.suggest(source, arguments, builder);
        return builder.buildFuture().join();
    }
}

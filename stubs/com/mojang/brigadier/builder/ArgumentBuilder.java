// Stand-in for Brigadier's argument builders and tree nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
    public final String name;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Command<S> command;
    private final ArgumentType<?> type;
    private Predicate<S> requirement = source -> true;
    private BiFunction<CommandContext<S>, SuggestionsBuilder, ?> provider;

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }

    private ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public static <S> ArgumentBuilder<S> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <S> ArgumentBuilder<S> argument(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, ?> provider) { this.provider = provider; return this; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

    /**
     * Takes the first child whose requirement holds and whose name or parse fits; Brigadier tries
     * every fitting child and keeps the best parse.
     */
    public ArgumentBuilder<S> child(String token, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
        for (ArgumentBuilder<S> child : children) {
            if (!child.requirement.test(source) || child.type == null && !child.name.equals(token)) continue;
            try {
                if (child.type != null) arguments.put(child.name, child.type.parse(token));
                return child;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }

    public void suggest(S source, Map<String, Object> arguments, SuggestionsBuilder builder) {
        for (ArgumentBuilder<S> child : children) {
            if (!child.requirement.test(source)) continue;
            // An argument node without a provider suggests nothing here, whereas Brigadier falls
            // back to the argument type's own suggestions.
            if (child.type == null && child.name.startsWith(builder.remaining)) builder.suggest(child.name);
            if (child.provider != null) child.provider.apply(new CommandContext<>(source, arguments), builder);
        }
    }
}

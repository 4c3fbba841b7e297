// Stand-in for Minecraft's integrated server, and the game's main with the local player's console.
package net.minecraft.server;

import static net.minecraft.class_2170.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.*;
import java.util.function.Consumer;
import ladysnake.satin.api.event.ShaderEffectRenderCallback;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;

/**
 * Runs a console loop in place of the game server: it registers mod commands and listeners, joins
 * the named players, and sends each typed line to the client or server dispatcher until quit.
 */
public class MinecraftServer {
    public final List<class_3222> players = new ArrayList<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<String, class_2487> saved = new HashMap<>();
    private final class_310 client = class_310.method_1551();

    private MinecraftServer() {
        ArgumentType<Integer> integer = token -> {
            if (!token.matches("\\d{1,9}")) throw new CommandSyntaxException("Invalid integer: " + token);
            return Integer.valueOf(token);
        };
        Command<class_2168> give = this::giveEffect;
        // Unlike vanilla effect give, the seconds argument is parsed but never read, so it sets no
        // duration.
        dispatcher.register(method_9247("effect").requires(source -> source.method_9259(2))
                .then(method_9247("give").then(method_9244("targets", class_2186.method_9308())
                        .then(method_9244("effect", class_2232.method_9441()).executes(give)
                                .then(method_9244("seconds", integer).executes(give).then(method_9244("amplifier", integer).executes(give))))))
                .then(method_9247("clear").then(method_9244("targets", class_2186.method_9308())
                        .executes(context -> forEachTarget(context, "Removed every effect from ", class_3222::clearEffects)))));
        dispatcher.register(method_9247("kill").requires(source -> source.method_9259(2))
                .then(method_9244("targets", class_2186.method_9308()).executes(context -> forEachTarget(context, "Killed ", this::respawn))));
    }

    public static void main(String[] args) throws IOException {
        List<String> names = new ArrayList<>(List.of(args));
        int level = names.get(0).startsWith("--level=") ? Integer.parseInt(names.remove(0).substring(8)) : 4;
        new MinecraftServer().run(names, level);
    }

    private void run(List<String> names, int level) throws IOException {
        ResourceManagerHelper.get(class_3264.field_14188).listeners.forEach(listener -> listener.method_14491(new class_3300()));
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, new class_7157(), class_5364.INTEGRATED));
        CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(clientCommands, new class_7157()));
        join(names.get(0), level, true);
        for (String name : names.subList(1, names.size())) join(name, 0, false);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.equals("quit"); ) {
            if (line.equals("relog")) {
                disconnect();
                join(names.get(0), level, true);
            } else if (line.startsWith("/")) {
                String command = line.substring(1).replace("\t", "");
                if (clientCommands.knows(command.split(" ")[0])) type(clientCommands, new FabricClientCommandSource(), command, line);
                else type(dispatcher, new class_2168(client.field_1724), command, line);
            }
            ShaderEffectRenderCallback.EVENT.listeners.forEach(listener -> listener.renderShaderEffects(0));
        }
        disconnect();
    }

    private static <S> void type(CommandDispatcher<S> dispatcher, S source, String command, String line) {
        try {
            if (line.endsWith("\t")) System.out.println(String.join(" ", dispatcher.suggest(command, source).list()));
            else dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Always runs the task at once on the caller's thread, whereas the real server queues tasks
     * sent from other threads.
     */
    public void execute(Runnable task) { task.run(); }

    private void join(String name, int level, boolean local) {
        class_3222 player = new class_3222(this, name, level);
        if (saved.containsKey(name)) player.readCustomDataFromNbt(saved.get(name));
        players.add(player);
        if (local) client.field_1724 = player;
        System.out.println(name + " joined the game");
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(player.handler, new PacketSender() { }, this));
    }

    private void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(new class_634(), client));
        class_2487 nbt = new class_2487();
        client.field_1724.writeCustomDataToNbt(nbt);
        saved.put(client.field_1724.name, nbt);
        players.remove(client.field_1724);
        System.out.println(client.field_1724.name + " left the game");
        client.field_1724 = null;
    }

    /**
     * Vanilla kill leaves a player dead until they respawn; here the player is replaced at once.
     */
    private void respawn(class_3222 old) {
        class_3222 player = new class_3222(this, old.name, old.level);
        ServerPlayerEvents.COPY_FROM.listeners.forEach(listener -> listener.copyFromPlayer(old, player, false));
        players.set(players.indexOf(old), player);
        if (client.field_1724 == old) client.field_1724 = player;
    }

    private int giveEffect(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2960 id = class_2232.method_9443(context, "effect");
        class_1291 effect = class_2378.field_11159.get(id);
        if (effect == null) throw new CommandSyntaxException("Unknown effect: " + id);
        int amplifier = Objects.requireNonNullElse(context.getArgument("amplifier", Integer.class), 0);
        return forEachTarget(context, "Applied effect " + id + " to ", player -> player.addEffect(effect, amplifier));
    }

    private int forEachTarget(CommandContext<class_2168> context, String feedback, Consumer<class_3222> action) throws CommandSyntaxException {
        for (class_3222 player : class_2186.method_9312(context, "targets")) {
            action.accept(player);
            context.getSource().method_9226(class_2561.method_43470(feedback + player.name), true);
        }
        // Returns 1 for any number of targets, where the vanilla effect and kill commands return
        // how many players were affected.
        return 1;
    }
}

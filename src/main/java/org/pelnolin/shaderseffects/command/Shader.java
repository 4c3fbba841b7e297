/*
 * Builds the /shader command tree, guarded by method_9259(2), with apply, clear, nbt get, nbt
 * store and nbt remove branches. apply and clear only send an ApplyShaderPacket to the target
 * players, so their effect lasts until the player disconnects. nbt store also writes the id into
 * the player's persistent data through ShaderData, and the join handler in ShadersEffects re-sends
 * it each time that player joins. nbt remove sends a clear and deletes the stored id, while nbt
 * get only reports it. Shader arguments are suggested from ShadersEffects.POST_LIST.
 */
package org.pelnolin.shaderseffects.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestions;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2232;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

import org.pelnolin.shaderseffects.ShadersEffects;
import org.pelnolin.shaderseffects.nbthelper.IEntityDataSaver;
import org.pelnolin.shaderseffects.nbthelper.ShaderData;
import org.pelnolin.shaderseffects.network.ApplyShaderPacket;

public class Shader {
    /**
     * The signature matches CommandRegistrationCallback, where ShadersEffects registers it through
     * a method reference.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment){
        dispatcher.register(
                class_2170.method_9247("shader")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("apply")
                                .then(class_2170.method_9244("target", class_2186.method_9308())
                                        .then(class_2170.method_9244("shader", class_2232.method_9441())
                                                .suggests((context, builder) -> suggestShaders(builder))
                                                .executes(context -> {
                                                    Collection<class_3222> players = class_2186.method_9312(context, "target");
                                                    // Suggestions are only hints, so any id is accepted
                                                    // and sent. The client ignores ids missing from its
                                                    // own shader list, unless the id is CLEAR_SHADER.
                                                    class_2960 shaderId = class_2232.method_9443(context, "shader");
                                                    for (class_3222 player: players){
                                                        // Nothing is stored here. After the player
                                                        // reconnects, only a shader saved with nbt store
                                                        // comes back.
                                                        ApplyShaderPacket.send(player,shaderId);
                                                        context.getSource().method_9226(class_2561.method_43470("Send shader " +shaderId+ " to "+ player.method_5477().getString()), true);
                                                    }
                                                    return 1;
                                                }))
                                        )
                                )
                        .then(class_2170.method_9247("clear")
                                .executes(context -> {
                                    // method_44023 gives null when the source is not a player, for
                                    // example the console. The command then returns 0 and nothing
                                    // is sent.
                                    class_3222 player = context.getSource().method_44023();
                                    if (player == null) return 0;
                                    // CLEAR_SHADER makes the client drop its effect. Stored data
                                    // is left alone, so a stored shader returns on the player's
                                    // next join.
                                    ApplyShaderPacket.send(player, ApplyShaderPacket.CLEAR_SHADER);

                                    context.getSource().method_9226(class_2561.method_43470("Shader cleared"), true);
                                    return 1;
                                })
                                .then(class_2170.method_9244("target", class_2186.method_9308())
                                        .executes(context -> {
                                            // Same as the plain clear, but for every player
                                            // matched by the target selector rather than only the
                                            // sender.
                                            Collection<class_3222> players = class_2186.method_9312(context, "target");
                                            for (class_3222 player: players){
                                                ApplyShaderPacket.send(player,ApplyShaderPacket.CLEAR_SHADER);
                                                context.getSource().method_9226(class_2561.method_43470("Cleared shader to "+ player.method_5477().getString()), true);
                                            }
                                            return 1;
                                        }))
                                )
                        .then(class_2170.method_9247("nbt")
                                .then(class_2170.method_9247("get")
                                        .then(class_2170.method_9244("target", class_2186.method_9308())
                                                .executes(context -> {
                                                    Collection<class_3222> players = class_2186.method_9312(context, "target");
                                                    for (class_3222 player: players){
                                                        // readShader can give null, in which case the
                                                        // message reads "<name> has null".
                                                        class_2960 shaderId = ShaderData.readShader((IEntityDataSaver) player);
                                                        context.getSource().method_9226(class_2561.method_43470(player.method_5476().getString()+" has " +shaderId), true);
                                                    }
                                                    return 1;
                                                })))
                                .then(class_2170.method_9247("store")
                                        .then(class_2170.method_9244("target", class_2186.method_9308())
                                                .then(class_2170.method_9244("shader", class_2232.method_9441())
                                                        .suggests((context, builder) -> suggestShaders(builder))
                                                        .executes(context -> {
                                                            Collection<class_3222> players = class_2186.method_9312(context, "target");
                                                            class_2960 shaderId = class_2232.method_9443(context, "shader");
                                                            for (class_3222 player: players){
                                                                // The packet is sent before saving, so the shader
                                                                // shows at once. The saved id is re-sent on each
                                                                // later join and carried over when the player entity
                                                                // is replaced, through COPY_FROM.
                                                                ApplyShaderPacket.send(player,shaderId);
                                                                ShaderData.saveShader((IEntityDataSaver) player,shaderId);
                                                                context.getSource().method_9226(class_2561.method_43470("Stored shader " +shaderId+ " to "+ player.method_5477().getString()), false);
                                                            }
                                                            return 1;
                                                        })))
                                )
                                .then(class_2170.method_9247("remove")
                                        .then(class_2170.method_9244("target", class_2186.method_9308())
                                                .executes(context -> {
                                                    Collection<class_3222> players = class_2186.method_9312(context, "target");
                                                    for (class_3222 player: players){
                                                        // Clearing and removing together stop the shader now
                                                        // and keep it from returning on the next join.
                                                        ApplyShaderPacket.send(player,ApplyShaderPacket.CLEAR_SHADER);
                                                        ShaderData.removeShader((IEntityDataSaver) player);
                                                        context.getSource().method_9226(class_2561.method_43470("Removed stored nbt shader from "+ player.method_5477().getString()), false);
                                                    }
                                                    return 1;
                                                })))
                        )
        );
    }
    /**
     * Adds the fixed pencil id to POST_LIST on every call; the set keeps it once. It then suggests
     * every entry as a string. With nothing else in POST_LIST, the only suggestion is
     * minecraft:shaders/post/pencil.json.
     */
    private static CompletableFuture<Suggestions> suggestShaders(com.mojang.brigadier.suggestion.SuggestionsBuilder builder) {
        ShadersEffects.POST_LIST.add(new class_2960("minecraft:shaders/post/pencil.json"));
        for (class_2960 shader : ShadersEffects.POST_LIST) {
            builder.suggest(shader.toString());
        }
        return builder.buildFuture();
    }
}

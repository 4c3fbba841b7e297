/*
 * Sets up the server side of the mod: it registers the shader command tree, a custom status effect
 * and a receiver for shader lists sent by clients. When a player joins, it asks that player's
 * client for its post shader list if POST_LIST is still empty. It then re-sends any shader stored
 * in the player's persistent data. When a player entity is replaced by a new one, the old
 * persistent data is passed to the new entity so a stored shader carries over.
 */
package org.pelnolin.shaderseffects;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.pelnolin.shaderseffects.command.Shader;
import org.pelnolin.shaderseffects.nbthelper.IEntityDataSaver;
import org.pelnolin.shaderseffects.nbthelper.ShaderData;
import org.pelnolin.shaderseffects.network.ApplyShaderPacket;
import org.pelnolin.shaderseffects.network.ClientSyncShaderReciver;
import org.pelnolin.shaderseffects.network.RequestSyncOnFirstLogin;
import org.pelnolin.shaderseffects.registry.RegistryCustomStatusEffect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShadersEffects implements ModInitializer {


    public static final String MOD_ID = "shaderseffects";
    /**
     * Shared with Shader.suggestShaders, which reads it for command suggestions and adds an entry
     * to it; a HashSet, so duplicate ids are kept once.
     */
    public static final Set<class_2960> POST_LIST = new HashSet<>();
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

        CommandRegistrationCallback.EVENT.register(Shader::register);

        RegistryCustomStatusEffect.registerEffect();

        ClientSyncShaderReciver.registerReceiver();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            // The server learns the available post shaders from the first client that joins
            if (POST_LIST.isEmpty()){
                RequestSyncOnFirstLogin.send(player);
            }
            // The client drops its effect on disconnect, so a stored shader has to be sent again
            // on every join; a null result means nothing is stored.
            class_2960 shader = ShaderData.readShader((IEntityDataSaver) player);
            if(shader != null){
                ApplyShaderPacket.send(player,shader);
            }
        });
        ServerPlayerEvents.COPY_FROM.register(((oldPlayer, newPlayer, alive) -> {
            // Both entities must implement IEntityDataSaver, otherwise no data is carried over.
            if (oldPlayer instanceof IEntityDataSaver oldSaver
                    && newPlayer instanceof IEntityDataSaver newSaver) {
                 newSaver.getPersistentData().method_10543(oldSaver.getPersistentData());
            }
        }));
    }
}

/*
 * Runs the client side of the mod. On every resource reload it collects the ids of the post shader
 * JSON files it finds. It sends that set to the server when the server asks, or when the
 * shader-sync command is run. An APPLY_SHADER packet whose id is in the set turns into a managed
 * effect, which the render callback draws each frame while it is held. A CLEAR_SHADER packet or a
 * disconnect drops the effect. POST_SHADERS and effect are the state shared by these lambdas.
 */
package org.pelnolin.shaderseffects.client;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ladysnake.satin.api.event.ShaderEffectRenderCallback;
import ladysnake.satin.api.managed.ManagedShaderEffect;
import ladysnake.satin.api.managed.ShaderEffectManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

import org.pelnolin.shaderseffects.ShadersEffects;
import org.pelnolin.shaderseffects.network.ApplyShaderPacket;
import org.pelnolin.shaderseffects.network.ClientSyncShaderSender;
import org.pelnolin.shaderseffects.network.RequestSyncOnFirstLogin;

@Environment(EnvType.CLIENT)
public class ShadersEffectsClient implements ClientModInitializer {

    /**
     * Replaced as a whole on each reload; empty until the first reload, and while empty a server
     * request gets no answer.
     */
    private static Set<class_2960> POST_SHADERS = new HashSet<>();
    /**
     * Null means no shader is drawn. It is written on the client thread through execute and read
     * by the render callback.
     */
    ManagedShaderEffect effect;

    @Override
    public void onInitializeClient() {
        ClientPlayConnectionEvents.DISCONNECT.register((handler, sender) -> {
            if (effect != null) {
                effect = null;
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(RequestSyncOnFirstLogin.REQUEST, (client, handler, buf, responseSender) -> {
            // Networking handlers do not run on the client thread, so the work is moved there
            // before touching client state.
            client.execute(() -> {
                if (client.field_1724 != null) {
                    // Sending nothing keeps the server's POST_LIST empty, so the next player join
                    // asks again.
                    if (!POST_SHADERS.isEmpty()) {
                        ClientSyncShaderSender.send(POST_SHADERS);
                    }
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(ApplyShaderPacket.APPLY_SHADER,(client, handler, buf, responseSender) -> {
            // The id is read from the buffer inside the handler, before execute, because the
            // buffer is only valid during the handler call.
            class_2960 shaderId = buf.method_10810();
            client.execute(() -> {
                // Only ids found in the local shaders/post resources are applied. An unknown id
                // other than CLEAR_SHADER is ignored and the current effect stays.
                if (client.field_1724 != null && POST_SHADERS.contains(shaderId)){
                    effect = ShaderEffectManager.getInstance().manage(shaderId);
                    ShadersEffects.LOGGER.info("Recived shader identifier from server: {}", shaderId);
                }else if (shaderId.equals(ApplyShaderPacket.CLEAR_SHADER)){
                    effect = null;
                }
            });
        });

        ShaderEffectRenderCallback.EVENT.register((tickDelta) ->{
            class_310 client = class_310.method_1551();
            // Draws only while field_1724 is set and an effect is held, so nothing renders outside
            // a world or after a clear.
            if (client.field_1724 != null && effect != null){
                effect.render(tickDelta);
            }

        });
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // A manual resend of the local shader list, guarded by method_9259(2).
            dispatcher.register(ClientCommandManager.literal("shader-sync")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        ClientSyncShaderSender.send(POST_SHADERS);
                        ShadersEffects.LOGGER.info("Send intentifier to the server");
                        return 1;
                    }));
        });

        // Collects the post shaders available in the client resources on every reload
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                return new class_2960(ShadersEffects.MOD_ID, "post_shader_loader");
            }

            @Override
            public void method_14491(class_3300 rm) {
                loadPostShaders(rm);
            }
        });
    }
    private void loadPostShaders(class_3300 rm) {
        // The keys are full resource paths. For example, a pencil.json file in the minecraft
        // namespace is keyed as minecraft:shaders/post/pencil.json, so the server must send ids in
        // that same form for the contains check to match.
        Map<class_2960, ?> resources = rm.method_14488("shaders/post", path -> path.method_12832().endsWith(".json"));
        POST_SHADERS= resources.keySet();
    }
}

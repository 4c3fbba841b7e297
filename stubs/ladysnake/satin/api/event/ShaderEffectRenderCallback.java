// Stand-in for Satin's ShaderEffectRenderCallback.
package ladysnake.satin.api.event;

import net.fabricmc.fabric.api.event.Event;

public interface ShaderEffectRenderCallback {
    /**
     * Fabric's Event offers invoker(); this one only holds a listener list.
     */
    Event<ShaderEffectRenderCallback> EVENT = new Event<>();

    void renderShaderEffects(float tickDelta);
}

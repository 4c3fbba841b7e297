// Stand-in for Satin's ShaderEffectManager.
package ladysnake.satin.api.managed;

import net.minecraft.class_2960;

public class ShaderEffectManager {
    private static final ShaderEffectManager INSTANCE = new ShaderEffectManager();

    public static ShaderEffectManager getInstance() { return INSTANCE; }
    /**
     * Unlike Satin, keeps no record of created effects.
     */
    public ManagedShaderEffect manage(class_2960 id) { return new ManagedShaderEffect(id); }
}

// Stand-in for Satin's ManagedShaderEffect: prints what it renders.
package ladysnake.satin.api.managed;

import net.minecraft.class_2960;

public record ManagedShaderEffect(class_2960 id) {
    public void render(float tickDelta) { System.out.println("[render] " + id); }
}

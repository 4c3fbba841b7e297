// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1291, Integer> effects = new LinkedHashMap<>();
    private final class_5131 attributes = new class_5131();

    public class_1309(String name) { super(name); }

    public void addEffect(class_1291 effect, int amplifier) {
        effects.put(effect, amplifier);
        effect.method_5555(this, attributes, amplifier);
    }

    public void clearEffects() {
        effects.forEach((effect, amplifier) -> effect.method_5562(this, attributes, amplifier));
        effects.clear();
    }
}

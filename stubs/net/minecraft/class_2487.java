// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public String method_10558(String key) { return entries.get(key) instanceof String value ? value : ""; }
    public void method_10582(String key, String value) { entries.put(key, value); }
    public void method_10551(String key) { entries.remove(key); }
    public void method_10566(String key, class_2520 element) { entries.put(key, element); }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 nbt ? nbt : new class_2487(); }
    /**
     * Replaces nested compounds and shares them; Minecraft's copyFrom merges nested compounds and
     * copies values.
     */
    public void method_10543(class_2487 other) { entries.putAll(other.entries); }

    public boolean method_10573(String key, int type) {
        return entries.containsKey(key) && (entries.get(key) instanceof class_2487 ? 10 : 8) == type;
    }
}

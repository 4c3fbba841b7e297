// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(String name) { super(name); }
    public boolean method_31747() { return true; }
    /**
     * Writes nothing here, unlike Minecraft's player.
     */
    public void writeCustomDataToNbt(class_2487 nbt) { }
    public void readCustomDataFromNbt(class_2487 nbt) { }
}

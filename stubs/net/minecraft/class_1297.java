// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public final String name;

    public class_1297(String name) { this.name = name; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    /**
     * Plain name here; Minecraft's display name adds team formatting and hover text.
     */
    public class_2561 method_5476() { return method_5477(); }
    public boolean method_31747() { return false; }
    public void method_43496(class_2561 message) { System.out.println("[" + name + "] " + message.getString()); }
}

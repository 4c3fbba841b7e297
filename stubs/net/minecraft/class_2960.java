// Stand-in for Minecraft's Identifier.
package net.minecraft;

public class class_2960 {
    private final String namespace, path;

    public class_2960(String id) {
        // A leading ':' leaves the namespace empty here, whereas Minecraft's Identifier falls back
        // to minecraft.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public class_2960(String namespace, String path) {
        if (!(namespace + ":" + path).matches("[a-z0-9_.-]*:[a-z0-9/._-]*")) throw new IllegalArgumentException(namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public String method_12832() { return path; }
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object other) { return other instanceof class_2960 && other.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}

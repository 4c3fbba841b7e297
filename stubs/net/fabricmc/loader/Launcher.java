// Stand-in for Fabric Loader's launcher: Mixin, the entrypoints, then the game.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.util.Arrays;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public class Launcher extends ClassLoader {
    static final Launcher LOADER = new Launcher();
    private static final String[] PARENT_FIRST = {"java.", "jdk.", "org.spongepowered.", "org.objectweb.",
            "com.google.", "org.slf4j.", "io.netty.", "net.fabricmc.api.", "net.fabricmc.loader."};

    public static void main(String[] args) throws Exception {
        // Reads only the single fabric.mod.json on the class path, where Fabric Loader discovers
        // every mod.
        JsonObject mod = new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
        LOADER.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Needs an accessible no-argument constructor; Fabric Loader's entrypoint notation also
        // allows static fields and methods.
        return LOADER.loadClass(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith) ? null : bytes(name);
            if (bytes == null) return super.loadClass(name, resolve);
            bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    static byte[] bytes(String className) {
        try (InputStream in = getSystemResourceAsStream(className.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

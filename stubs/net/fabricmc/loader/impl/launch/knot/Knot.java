// Stand-in for Fabric Loader's Knot: the system class loader that weaves the game's and
// the mod's classes through the real Mixin transformer, then runs the mod's entrypoints.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * In Fabric Loader, Knot is the launcher and a separate class loader does the weaving; here Knot
 * is itself the loader. launch() loads entrypoints through the system class loader, so classes are
 * woven only when Knot is that loader.
 */
public class Knot extends ClassLoader {

    private static final String[] WOVEN = {"net.minecraft.", "net.fabricmc.fabric.", "com.tellaro."};
    private static boolean launched;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    public static void main(String[] args) throws Exception {
        launch();
    }

    /** Reads fabric.mod.json and runs its main, then its client entrypoints, once. */
    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        ClassLoader knot = getSystemClassLoader();
        // Only the first fabric.mod.json on the classpath is read, while Fabric Loader collects
        // entrypoints from every mod.
        JsonObject entrypoints = mod().getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) knot.loadClass(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (var name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) knot.loadClass(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static JsonObject mod() throws Exception {
        try (InputStream in = getSystemResourceAsStream("fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean woven = false;
        for (String prefix : WOVEN) woven |= name.startsWith(prefix);
        if (!woven) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = MixinServiceKnot.bytes(name);
            if (bytes == null) throw new ClassNotFoundException(name);
            if (MixinServiceKnot.transformer == null) boot();
            bytes = MixinServiceKnot.transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** Starts Mixin on the first woven class, with every config that fabric.mod.json names. */
    private static void boot() {
        try {
            MixinBootstrap.init();
            for (var config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("Mixin did not start", e);
        }
    }
}

// Stand-in for Fabric Loader's launcher (Knot): applies the mod's mixins, calls its entrypoints and starts the console.
package standin.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Loads one fabric.mod.json from the classpath and calls its main, then its client entrypoints
 * before a console, whereas Fabric's Knot finds every mod and picks entrypoints by side.
 */
public final class Knot {
    private static final String[] TRANSFORMED = {"net.minecraft.", "net.fabricmc.", "com.mojang.", "de.gallatec."};
    private static JsonObject modJson;
    private static IMixinTransformer transformer;

    private Knot() {}

    public static void main(String[] args) throws Exception {
        run(new InputStreamReader(System.in, StandardCharsets.UTF_8), System.out, loader -> { });
    }

    /** A run on a fresh game class loader; {@code setup} gets it before the entrypoints (e.g. config values). */
    public static void run(Reader in, PrintStream out, Consumer<ClassLoader> setup) throws Exception {
        // Each run gets a fresh class loader, but bootstrap works only once per JVM, so the mod
        // JSON and the transformer are shared across runs.
        ClassLoader loader = new GameClassLoader(Knot.class.getClassLoader(), bootstrap());
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            setup.accept(loader);
            JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
            for (String[] kind : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) {
                for (JsonElement name : entrypoints.getAsJsonArray(kind[0])) {
                    Class<?> type = loader.loadClass(name.getAsString());
                    call(type.getMethod(kind[1]), type.getDeclaredConstructor().newInstance());
                }
            }
            call(loader.loadClass("net.minecraft.server.Console").getMethod("run", BufferedReader.class, PrintStream.class),
                    null, new BufferedReader(in), out);
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    private static synchronized IMixinTransformer bootstrap() throws IOException {
        if (transformer == null) {
            MixinBootstrap.init();
            try (InputStream in = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
                modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            modJson.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            // Fixed to the client side, whereas Fabric's Knot follows whether a client or a server
            // is launched.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MixinService.phaseConsumer().accept(MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory().createTransformer();
        }
        return transformer;
    }

    private static void call(Method method, Object target, Object... args) throws Exception {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /** Child-first for the game's and the mod's classes, whose bytes pass through the Mixin transformer. */
    private static final class GameClassLoader extends ClassLoader {
        private final IMixinTransformer transformer;

        GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
            super("knot", parent);
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            for (String prefix : TRANSFORMED) {
                if (name.startsWith(prefix)) {
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> type = findLoadedClass(name);
                        return type != null ? type : findClass(name);
                    }
                }
            }
            return super.loadClass(name, resolve);
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            try {
                byte[] bytes = MixinService.classBytes(name);
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}

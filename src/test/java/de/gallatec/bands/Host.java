/*
 * Runs one launcher session per call. Knot reads the script, the loader callback writes config
 * entries into static fields of the mod's config class, and console output and System.err both go
 * into one buffer that is returned as text. has and count are the assertion helpers the tests
 * share.
 */
package de.gallatec.bands;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Assertions;

import standin.loader.Knot;

/** Runs a console script through the launcher, config values set first; returns what it printed and logged. */
final class Host {
    private Host() {}

    static void has(String out, String... parts) {
        for (String part : parts) {
            // Passing the whole output as the failure message shows the full transcript when a
            // part is missing.
            Assertions.assertTrue(out.contains(part), out);
        }
    }

    static int count(String out, String regex) {
        // The -1 limit keeps trailing empty pieces, so a match at the very end still counts. For
        // example, "a\nb\n" split on "\n" gives three pieces, so the count is 2.
        return out.split(regex, -1).length - 1;
    }

    static String run(String script) {
        return run(Map.of(), script);
    }

    static String run(Map<String, Object> config, String script) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream err = System.err;
        try (PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8)) {
            // Redirecting System.err puts log lines into the same buffer as the script's output.
            // finally restores the original stream even when the run throws.
            System.setErr(out);
            Knot.run(new StringReader(script), out, loader -> {
                try {
                    // The class is loaded through the loader the callback receives, so the fields
                    // set are the ones seen by code running in that loader.
                    Class<?> type = loader.loadClass("de.gallatec.bands.config.GallatecBandsConfig");
                    for (Map.Entry<String, Object> entry : config.entrySet()) {
                        // Each key must name a public static field exactly. set with a null target
                        // writes the static value.
                        type.getField(entry.getKey()).set(null, entry.getValue());
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
        // Decoding happens after the try-with-resources has closed and flushed the print stream.
        return bytes.toString(StandardCharsets.UTF_8);
    }
}

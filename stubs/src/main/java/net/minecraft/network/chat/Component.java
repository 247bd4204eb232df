// Stand-in for Minecraft's Component, translated through the loaded language file.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    /** The loaded en_us translations (stand-in for Minecraft's Language). */
    Map<String, String> TRANSLATIONS = new HashMap<>();

    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    static Component translatable(String key, Object... args) {
        return () -> {
            Object[] resolved = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                resolved[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
            }
            return String.format(TRANSLATIONS.getOrDefault(key, key), resolved);
        };
    }
}

// Stand-in for Minecraft's MutableComponent: a translatable text, looked up in the en_us lang files.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static Map<String, String> english;
    private final String key;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() { return style; }

    @Override
    public String getString() {
        String text = english().get(key);
        if (text == null) return key;
        Object[] shown = args.clone();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] instanceof Component c) shown[i] = c.getString();
        }
        return String.format(Locale.ROOT, text, shown);
    }

    /** Reads every assets/<namespace>/lang/en_us.json on the classpath. */
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> english() {
        if (english != null) return english;
        english = new HashMap<>();
        try {
            for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                URI uri = url.toURI();
                Path assets = uri.getScheme().equals("jar")
                        ? FileSystems.newFileSystem(uri, Map.of()).getPath("assets") : Path.of(uri);
                try (var namespaces = Files.list(assets)) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        try (Reader reader = Files.newBufferedReader(file)) {
                            english.putAll(new Gson().fromJson(reader, Map.class));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not read the lang files", e);
        }
        return english;
    }
}

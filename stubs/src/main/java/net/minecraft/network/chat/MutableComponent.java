// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
  private static final Map<String, Map<?, ?>> LANGS = new HashMap<>();
  private final String key;
  private final Object[] args;
  private ChatFormatting style;
  MutableComponent(String key, Object[] args) { this.key = key; this.args = args; }
  public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }
  public ChatFormatting getStyle() { return style; }
  public String getString() {
    // Tries each dot-separated part of the key as a namespace and caches that namespace's
    // en_us.json; Minecraft resolves through its loaded Language instead.
    for (String namespace : key.split("\\.")) {
      if (LANGS.computeIfAbsent(namespace, MutableComponent::read).get(key) instanceof String text) {
        return String.format(Locale.ROOT, text, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
      }
    }
    return key;
  }
  private static Map<?, ?> read(String namespace) {
    try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
      return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

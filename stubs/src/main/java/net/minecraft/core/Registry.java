// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
  private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
  public <V extends T> V register(ResourceLocation id, V value) {
    // A repeated id silently replaces the entry here; Minecraft's registry refuses duplicate keys.
    byId.put(id, value);
    keys.put(value, id);
    return value;
  }
  public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
  public ResourceLocation getKey(T value) { return keys.get(value); }
  public Iterator<T> iterator() { return byId.values().iterator(); }
}

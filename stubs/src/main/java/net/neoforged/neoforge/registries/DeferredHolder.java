// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  private final ResourceKey<? extends Registry<R>> registryKey;
  private final ResourceLocation id;
  protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
    this.registryKey = registryKey;
    this.id = id;
  }
  public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
    return new DeferredHolder<>(registryKey, id);
  }
  @SuppressWarnings("unchecked")
  public T get() {
    return (T) registry(registryKey).getOptional(id).orElseThrow();
  }
  public ResourceLocation getId() { return id; }
  public ResourceKey<R> getKey() { return ResourceKey.create(registryKey, id); }
  @SuppressWarnings("unchecked")
  static <R> Registry<R> registry(ResourceKey<?> key) {
    // Only item, block and block-entity-type keys resolve, and any other key gives null, so get
    // throws NullPointerException, unlike NeoForge's DeferredHolder, which works for any registry.
    return (Registry<R>) (key == Registries.ITEM ? BuiltInRegistries.ITEM : key == Registries.BLOCK ? BuiltInRegistries.BLOCK
        : key == Registries.BLOCK_ENTITY_TYPE ? BuiltInRegistries.BLOCK_ENTITY_TYPE : null);
  }
}

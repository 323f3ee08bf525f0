// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String namespace;
  private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    this.registryKey = registryKey;
    this.namespace = namespace;
  }
  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }
  public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
  public static Items createItems(String namespace) { return new Items(namespace); }
  /**
   * There is no check for a duplicate name or for registering after register(bus) has run, while
   * NeoForge throws in both cases.
   */
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    return add(DeferredHolder.create(registryKey, id(name)), supplier);
  }
  protected ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath(namespace, name); }
  protected <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<? extends T> supplier) {
    entries.put(holder, supplier);
    return holder;
  }
  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, event -> {
      if (event.getRegistryKey() != registryKey) return;
      Registry<T> registry = DeferredHolder.registry(registryKey);
      entries.forEach((holder, supplier) -> registry.register(holder.getId(), supplier.get()));
    });
  }
  public static class Blocks extends DeferredRegister<Block> {
    protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }
    public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
      return add(new DeferredBlock<>(id(name)), supplier);
    }
  }
  public static class Items extends DeferredRegister<Item> {
    protected Items(String namespace) { super(Registries.ITEM, namespace); }
    public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block) {
      return add(new DeferredItem<>(id(name)), () -> new BlockItem(block.get(), new Item.Properties()));
    }
  }
}

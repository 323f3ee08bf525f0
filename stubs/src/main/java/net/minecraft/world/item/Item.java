// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Item implements ItemLike {
  /**
   * Tags are held on the item itself here; Minecraft binds them through registry holders.
   */
  final Set<TagKey<Item>> tags = new HashSet<>();
  public Item(Properties properties) {}
  public Item asItem() { return this; }
  public String getDescriptionId() {
    ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
    return "item." + id.getNamespace() + "." + id.getPath();
  }
  public static class Properties {}
}

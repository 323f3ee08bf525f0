// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
  public boolean isEmpty() { return item == null || count <= 0; }
  public Item getItem() { return isEmpty() ? null : item; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public void setCount(int count) { this.count = count; }
  public void shrink(int amount) { count -= amount; }
  public ItemStack copy() { return copyWithCount(count); }
  public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count); }
  public boolean is(Item other) { return getItem() == other; }
  public boolean is(TagKey<Item> tag) { return !isEmpty() && item.tags.contains(tag); }
  /**
   * Fixed at 64 for every item here; Minecraft reads each item's own limit.
   */
  public int getMaxStackSize() { return 64; }
  public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }
  public void consume(int amount, LivingEntity entity) { if (!(entity instanceof Player player && player.isCreative())) shrink(amount); }
  /**
   * Compares only the item here, since these stacks carry no data components.
   */
  public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
  public CompoundTag save(HolderLookup.Provider registries) {
    CompoundTag tag = new CompoundTag();
    tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
    tag.putInt("count", count);
    return tag;
  }
  public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
    CompoundTag compound = (CompoundTag) tag;
    ResourceLocation id = ResourceLocation.tryParse(compound.getString("id"));
    return id == null ? Optional.empty()
        : BuiltInRegistries.ITEM.getOptional(id).map(item -> new ItemStack(item, compound.getInt("count")));
  }
}

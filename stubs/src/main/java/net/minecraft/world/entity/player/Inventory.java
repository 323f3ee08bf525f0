// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
  public final List<ItemStack> items = new ArrayList<>();
  public boolean add(ItemStack stack) {
    if (stack.isEmpty()) return false;
    // Always appended as a new entry, with no merging or slot limit, unlike Minecraft.
    items.add(stack.copy());
    stack.setCount(0);
    return true;
  }
}

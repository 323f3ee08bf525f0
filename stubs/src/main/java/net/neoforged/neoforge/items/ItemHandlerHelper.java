// Stand-in for NeoForge's ItemHandlerHelper.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
  public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
    for (boolean sameItem : new boolean[] {true, false}) {
      for (int i = 0; i < handler.getSlots() && !stack.isEmpty(); i++) {
        ItemStack inSlot = handler.getStackInSlot(i);
        if (sameItem ? ItemStack.isSameItemSameComponents(inSlot, stack) : inSlot.isEmpty()) {
          stack = handler.insertItem(i, stack, simulate);
        }
      }
    }
    return stack;
  }
  /**
   * Leftovers are not dropped at the player, as NeoForge drops them.
   */
  public static void giveItemToPlayer(Player player, ItemStack stack) { player.getInventory().add(stack); }
}

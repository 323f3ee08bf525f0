// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
  int getContainerSize();
  boolean isEmpty();
  ItemStack getItem(int slot);
  ItemStack removeItem(int slot, int amount);
  ItemStack removeItemNoUpdate(int slot);
  void setItem(int slot, ItemStack stack);
  void setChanged();
  boolean stillValid(Player player);
  void clearContent();
  default int getMaxStackSize() { return 99; }
  default int countItem(Item item) {
    int count = 0;
    for (int i = 0; i < getContainerSize(); i++) { if (getItem(i).is(item)) count += getItem(i).getCount(); }
    return count;
  }
  static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
    // The player is ignored here; Minecraft also requires the player to be within reach.
    return blockEntity.getLevel() != null && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
  }
}

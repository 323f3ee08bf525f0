// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements Container {
  /**
   * This type is built here and never registered, while Minecraft's chest uses the registered
   * chest type.
   */
  private static final BlockEntityType<ChestBlockEntity> TYPE = BlockEntityType.Builder.of(ChestBlockEntity::new).build(null);
  private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));
  public ChestBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
  public int getContainerSize() { return items.size(); }
  public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
  public ItemStack getItem(int slot) { return items.get(slot); }
  public ItemStack removeItem(int slot, int amount) {
    ItemStack stack = items.get(slot), taken = stack.copyWithCount(Math.min(amount, stack.getCount()));
    stack.shrink(taken.getCount());
    return taken;
  }
  public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }
  public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
  public boolean stillValid(Player player) { return Container.stillValidBlockEntity(this, player); }
  public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }
}

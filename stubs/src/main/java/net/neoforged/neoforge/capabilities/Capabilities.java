// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.neoforge.items.IItemHandler;

public final class Capabilities {
  public static final class ItemHandler {
    /**
     * Only a chest gets a handler here, and double chests are not joined, while NeoForge also
     * covers other vanilla containers.
     */
    public static final BlockCapability<IItemHandler, Direction> BLOCK =
        new BlockCapability<>((blockEntity, side) -> blockEntity instanceof ChestBlockEntity chest ? new ContainerHandler(chest) : null);
  }
  private record ContainerHandler(Container container) implements IItemHandler {
    public int getSlots() { return container.getContainerSize(); }
    public ItemStack getStackInSlot(int slot) { return container.getItem(slot); }
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
      ItemStack existing = container.getItem(slot);
      if (stack.isEmpty() || !existing.isEmpty() && !ItemStack.isSameItemSameComponents(existing, stack)) return stack;
      int moved = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount());
      if (moved <= 0) return stack;
      if (!simulate) { container.setItem(slot, stack.copyWithCount(existing.getCount() + moved)); container.setChanged(); }
      return stack.copyWithCount(stack.getCount() - moved);
    }
    public int getSlotLimit(int slot) { return container.getMaxStackSize(); }
  }
}

// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class Containers {
  public static void dropContentsOnDestroy(BlockState oldState, BlockState newState, Level level, BlockPos pos) {
    if (oldState.getBlock() == newState.getBlock() || !(level.getBlockEntity(pos) instanceof Container container)) return;
    for (int i = 0; i < container.getContainerSize(); i++) {
      if (!container.getItem(i).isEmpty()) {
        // One centred entity per slot from a copy, so slots keep their items; Minecraft splits
        // stacks randomly and empties them.
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, container.getItem(i).copy()));
      }
    }
  }
}

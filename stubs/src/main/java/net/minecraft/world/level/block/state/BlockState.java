// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds only its block and no properties, unlike Minecraft's BlockState.
 */
public record BlockState(Block block) {
  public Block getBlock() { return block; }
  public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return block.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
  }
  public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
    return block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
  }
  public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    block.onRemove(this, level, pos, newState, movedByPiston);
  }
}

// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record BlockCapability<T, C>(BiFunction<BlockEntity, C, T> provider) {
  public T getCapability(Level level, BlockPos pos, C context) {
    BlockEntity blockEntity = level.getBlockEntity(pos);
    // This stub gives null when there is no block entity, while NeoForge also asks providers
    // registered on the block alone.
    return blockEntity == null ? null : provider.apply(blockEntity, context);
  }
}

// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
  public static final ResourceKey<Level> OVERWORLD =
      ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
  public final boolean isClientSide;
  public final List<Entity> entities = new ArrayList<>();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  private long gameTime;
  protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
  public ResourceKey<Level> dimension() { return OVERWORLD; }
  public long getGameTime() { return gameTime; }
  /**
   * Every position counts as loaded here, unlike Minecraft, which checks loaded chunks.
   */
  public boolean isLoaded(BlockPos pos) { return true; }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
    BlockState old = getBlockState(pos);
    blocks.put(pos, state);
    if (old.getBlock() != state.getBlock()) {
      old.onRemove(this, pos, state, false);
      blockEntities.remove(pos);
      // Only a change of block replaces the block entity, and no neighbour updates follow, unlike
      // Minecraft.
      if (state.getBlock() instanceof EntityBlock block) setBlockEntity(block.newBlockEntity(pos, state));
    }
    return true;
  }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  public void setBlockEntity(BlockEntity blockEntity) {
    blockEntity.setLevel(this);
    blockEntities.put(blockEntity.getBlockPos(), blockEntity);
  }
  public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
    return capability.getCapability(this, pos, context);
  }
  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
  /**
   * Does nothing here; Minecraft's server level sends the change to players.
   */
  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
  /**
   * Asks each block for a ticker on every call; Minecraft ticks tickers registered when block
   * entities load.
   */
  public void tick() { gameTime++; for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) tick(blockEntity); }
  @SuppressWarnings("unchecked")
  private <T extends BlockEntity> void tick(T blockEntity) {
    BlockState state = blockEntity.getBlockState();
    if (!(state.getBlock() instanceof EntityBlock block)) return;
    BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
    if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
  }
}

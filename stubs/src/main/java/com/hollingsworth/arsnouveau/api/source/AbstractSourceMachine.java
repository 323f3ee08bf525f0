// Stand-in for Ars Nouveau's AbstractSourceMachine.
package com.hollingsworth.arsnouveau.api.source;

import com.hollingsworth.arsnouveau.common.capability.SourceStorage;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractSourceMachine extends BlockEntity implements ISourceTile {
  private SourceStorage storage;
  public AbstractSourceMachine(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
  protected abstract SourceStorage createDefaultStorage();
  public SourceStorage getSourceStorage() {
    if (storage == null) storage = createDefaultStorage();
    return storage;
  }
  public int getSource() { return getSourceStorage().getSource(); }
  public void setSource(int source) { getSourceStorage().setSource(source); }
  public void updateBlock() {
    setChanged();
    if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
  }
  protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { tag.putInt("source", getSource()); }
  protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { setSource(tag.getInt("source")); }
}

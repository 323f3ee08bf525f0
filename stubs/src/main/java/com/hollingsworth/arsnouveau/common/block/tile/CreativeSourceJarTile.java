// Stand-in for Ars Nouveau's CreativeSourceJarTile: always full.
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.common.capability.SourceStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CreativeSourceJarTile extends SourceJarTile {
  public CreativeSourceJarTile(BlockPos pos, BlockState state) { super(pos, state); }

  @Override
  protected SourceStorage createDefaultStorage() { return new SourceStorage(10000, 10000, 10000, 10000); }

  @Override
  public void setSource(int source) {
  }
}

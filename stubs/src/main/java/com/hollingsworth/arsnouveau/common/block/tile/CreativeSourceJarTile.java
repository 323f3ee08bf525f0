// Stand-in for Ars Nouveau's CreativeSourceJarTile.
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.common.capability.SourceStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CreativeSourceJarTile extends SourceJarTile {
  public CreativeSourceJarTile(BlockPos pos, BlockState state) { super(pos, state); }
  protected SourceStorage createDefaultStorage() { return new SourceStorage(10000, 10000, 10000, 10000); }
  public void setSource(int source) {}
}

// Stand-in for Ars Nouveau's SourceJarTile.
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;
import com.hollingsworth.arsnouveau.common.capability.SourceStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SourceJarTile extends AbstractSourceMachine {
  private static final BlockEntityType<SourceJarTile> TYPE = BlockEntityType.Builder.of(SourceJarTile::new).build(null);
  public SourceJarTile(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
  protected SourceStorage createDefaultStorage() { return new SourceStorage(10000, 10000, 10000, 0); }
}

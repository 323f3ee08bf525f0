// Stand-in for Ars Nouveau's BlockRegistry.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class BlockRegistry {
  public static final DeferredHolder<Block, SourceJar> SOURCE_JAR =
      DeferredHolder.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("ars_nouveau", "source_jar"));
  static {
    BuiltInRegistries.BLOCK.register(SOURCE_JAR.getId(), new SourceJar());
  }
  public static final class SourceJar extends Block implements EntityBlock {
    SourceJar() { super(Properties.of()); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SourceJarTile(pos, state); }
  }
}

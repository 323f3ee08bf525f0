// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Only air and chest are registered here, while Minecraft's Blocks registers every vanilla block.
 */
public final class Blocks {
  public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
  public static final Block CHEST = register("chest", new Chest());
  private static Block register(String id, Block block) {
    return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
  }
  private static final class Chest extends Block implements EntityBlock {
    Chest() { super(Properties.of()); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
  }
}

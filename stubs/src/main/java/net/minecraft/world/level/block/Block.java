// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
  private final BlockState defaultState = new BlockState(this);
  public Block(Properties properties) { super(properties); }
  public BlockState defaultBlockState() { return defaultState; }
  public Item asItem() {
    // A block with no BlockItem gives null here, whereas Minecraft returns the air item.
    for (Item item : BuiltInRegistries.ITEM) { if (item instanceof BlockItem blockItem && blockItem.getBlock() == this) return item; }
    return null;
  }
  public String getDescriptionId() {
    ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
    return "block." + id.getNamespace() + "." + id.getPath();
  }
}

// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Items {
  public static final Item DIRT = register("dirt");
  public static final Item IRON_INGOT = register("iron_ingot", "c:ingots/iron");
  public static final Item BEDROCK = register("bedrock");

  static {
    for (String id : ("cobblestone smooth_stone sand gravel granite diorite andesite deepslate clay_ball clay flint"
        + " oak_log spruce_log birch_log jungle_log acacia_log dark_oak_log mangrove_log cherry_log crimson_stem"
        + " warped_stem ender_pearl blaze_rod").split(" ")) {
      register(id);
    }
    register("copper_ingot", "c:ingots/copper");
    register("gold_ingot", "c:ingots/gold");
    register("redstone", "c:dusts/redstone");
    register("lapis_lazuli", "c:gems/lapis");
    register("quartz", "c:gems/quartz");
    register("amethyst_shard", "c:gems/amethyst");
    register("emerald", "c:gems/emerald");
    register("diamond", "c:gems/diamond");
  }

  private static Item register(String id, String... tags) {
    Item item = BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
    for (String tag : tags) item.tags.add(TagKey.create(Registries.ITEM, ResourceLocation.tryParse(tag)));
    return item;
  }
}

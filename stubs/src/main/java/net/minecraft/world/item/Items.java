// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.Arrays;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Items {
  public static final Item DIRT = register("dirt");
  public static final Item IRON_INGOT = register("iron_ingot", "c:ingots/iron");
  public static final Item BEDROCK = register("bedrock");
  static {
    for (String entry : ("cobblestone smooth_stone sand gravel granite diorite andesite deepslate clay_ball clay flint oak_log"
        + " spruce_log birch_log jungle_log acacia_log dark_oak_log mangrove_log cherry_log crimson_stem warped_stem"
        + " ender_pearl blaze_rod copper_ingot=c:ingots/copper gold_ingot=c:ingots/gold redstone=c:dusts/redstone"
        + " lapis_lazuli=c:gems/lapis quartz=c:gems/quartz amethyst_shard=c:gems/amethyst emerald=c:gems/emerald"
        + " diamond=c:gems/diamond").split(" ")) {
      String[] idAndTag = entry.split("=");
      register(idAndTag[0], Arrays.copyOfRange(idAndTag, 1, idAndTag.length));
    }
  }
  private static Item register(String id, String... tags) {
    Item item = BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
    // Tags are fixed at registration here; in Minecraft item tags come from loaded data packs.
    for (String tag : tags) item.tags.add(TagKey.create(Registries.ITEM, ResourceLocation.tryParse(tag)));
    return item;
  }
}

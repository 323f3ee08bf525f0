package fun.dungeon.debauchery.arsresources.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class VesselCostsTest {

    private static int cost(String id) {
        return VesselCosts.costFor(new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.tryParse(id)).orElseThrow()));
    }

    @Test
    void costRules() {
        ItemStack iron = new ItemStack(Items.IRON_INGOT);
        List<? extends String> defaults = ResourcesConfig.COSTS.get();
        VesselCosts.reload();
        assertEquals(5000, VesselCosts.costFor(iron));
        assertEquals(-1, VesselCosts.costFor(new ItemStack(Items.BEDROCK)));

        ResourcesConfig.COSTS.set(List.of("#c:ingots/iron=5000", "minecraft:iron_ingot=7",
                "#c:ingots/gold=300", "#c:ingots/gold=400", "minecraft:dirt=11", "minecraft:dirt=22",
                "minecraft:sand", "minecraft:gravel=lots", "minecraft:flint=0", "minecraft:clay=-5", "Bad Id!=5",
                "minecraft:no_such_item=5", "minecraft:diamond=9"));
        VesselCosts.reload();
        assertEquals(7, cost("minecraft:iron_ingot"));
        assertEquals(300, cost("minecraft:gold_ingot"));
        assertEquals(11, cost("minecraft:dirt"));
        for (String skipped : List.of("minecraft:sand", "minecraft:gravel", "minecraft:flint", "minecraft:clay")) {
            assertEquals(-1, cost(skipped), skipped);
        }
        assertEquals(9, cost("minecraft:diamond"));
        assertEquals(-1, cost("minecraft:emerald"));
        assertEquals(-1, VesselCosts.costFor(ItemStack.EMPTY));
        ResourcesConfig.COSTS.set(defaults);
    }
}

/*
 * Registers a vessel recipe category in EMI with the vessel as its workstation. It then scans
 * every registered item, keeps those with a positive configured cost and adds one recipe per item
 * in cost order. Costs come from VesselCosts' current tables, so if they are not loaded yet no
 * recipes appear.
 */
package fun.dungeon.debauchery.arsresources.compat.emi;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import fun.dungeon.debauchery.arsresources.ArsReSources;
import fun.dungeon.debauchery.arsresources.ModRegistry;
import fun.dungeon.debauchery.arsresources.config.VesselCosts;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

@EmiEntrypoint
public class EmiResourcesPlugin implements EmiPlugin {

    public static final EmiStack VESSEL = EmiStack.of(ModRegistry.SOURCE_VESSEL_ITEM.get());
    public static final EmiRecipeCategory CATEGORY =
            new EmiRecipeCategory(ArsReSources.id("source_vessel"), VESSEL);

    @Override
    public void register(EmiRegistry registry) {
        registry.addCategory(CATEGORY);
        registry.addWorkstation(CATEGORY, VESSEL);

        List<Copyable> copyables = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            // costFor returns -1 for items the vessel cannot copy, so only configured items pass
            // the check below.
            int cost = VesselCosts.costFor(new ItemStack(item));
            if (cost > 0) {
                copyables.add(new Copyable(item, cost));
            }
        }
        // Ties on cost fall back to the item id string, so two 400-cost logs sort alphabetically
        // and the page order is stable.
        copyables.sort(Comparator.comparingInt(Copyable::cost)
                .thenComparing(c -> BuiltInRegistries.ITEM.getKey(c.item()).toString()));

        for (Copyable c : copyables) {
            registry.addRecipe(new EmiVesselRecipe(c.item(), c.cost()));
        }
    }
}

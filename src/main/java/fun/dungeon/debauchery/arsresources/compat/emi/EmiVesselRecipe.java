/*
 * Builds one EMI recipe per copyable item, with the same item shown as both catalyst and output.
 * It lays out a 96 by 38 panel holding the catalyst slot, an arrow, a large output slot and the
 * cost text.
 */
package fun.dungeon.debauchery.arsresources.compat.emi;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import fun.dungeon.debauchery.arsresources.ArsReSources;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Shows one vessel copy: the template item (catalyst), the source cost, and
 * the copied item it produces.
 */
public class EmiVesselRecipe extends BasicEmiRecipe {

    private final int cost;

    public EmiVesselRecipe(Item item, int cost) {
        super(EmiResourcesPlugin.CATEGORY, idFor(item), 96, 38);
        this.cost = cost;
        EmiStack stack = EmiStack.of(item);
        // Catalyst and output share one EmiStack, since a copy yields the same item as its
        // template.
        this.catalysts.add(stack);
        this.outputs.add(stack);
    }

    private static ResourceLocation idFor(Item item) {
        // For minecraft:dirt this passes "/source_vessel/minecraft/dirt" to ArsReSources.id,
        // giving each item its own recipe id.
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
        // Synthetic recipe id built from the copied item's namespace and path.
        return ArsReSources.id("/source_vessel/" + key.getNamespace() + "/" + key.getPath());
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        widgets.addSlot(catalysts.get(0), 8, 4).catalyst(true);
        widgets.addTexture(EmiTexture.EMPTY_ARROW, 36, 5);
        widgets.addSlot(outputs.get(0), 66, 0).large(true).recipeContext(this);
        // The cost sits under the slots at y 28, in dark grey without a shadow.
        widgets.addText(Component.translatable("resources.emi.source_cost", cost), 0, 28, 0x404040, false);
    }
}

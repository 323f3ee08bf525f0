// Stand-in for EMI's EmiRecipe: one recipe page.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface EmiRecipe {
    EmiRecipeCategory getCategory();
    ResourceLocation getId();
    List<EmiIngredient> getInputs();
    List<EmiIngredient> getCatalysts();
    List<EmiStack> getOutputs();
    void addWidgets(WidgetHolder widgets);
}

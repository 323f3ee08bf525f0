// Stand-in for EMI's EmiRecipe.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.widget.WidgetHolder;

import net.minecraft.resources.ResourceLocation;

/**
 * EMI's EmiRecipe also requires getCategory, getInputs, getOutputs, getDisplayWidth and
 * getDisplayHeight, and this stub asks only for these two.
 */
public interface EmiRecipe {
  ResourceLocation getId();
  void addWidgets(WidgetHolder widgets);
}

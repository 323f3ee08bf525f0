// Stand-in for EMI's BasicEmiRecipe.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.*;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public abstract class BasicEmiRecipe implements EmiRecipe {
  protected final ResourceLocation id;
  protected List<EmiIngredient> inputs = new ArrayList<>(), catalysts = new ArrayList<>();
  protected List<EmiStack> outputs = new ArrayList<>();
  /**
   * Category, width and height are dropped. EMI keeps them.
   */
  public BasicEmiRecipe(EmiRecipeCategory category, ResourceLocation id, int width, int height) { this.id = id; }
  public ResourceLocation getId() { return id; }
}

// Stand-in for EMI's EmiRecipeCategory.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.render.EmiRenderable;

import net.minecraft.resources.ResourceLocation;

public class EmiRecipeCategory {
  private final ResourceLocation id;
  public final EmiRenderable icon;

  public EmiRecipeCategory(ResourceLocation id, EmiRenderable icon) {
    this.id = id;
    this.icon = icon;
  }

  public ResourceLocation getId() { return id; }
}

// Stand-in for EMI's EmiRecipeCategory.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.render.EmiRenderable;

import net.minecraft.resources.ResourceLocation;

public record EmiRecipeCategory(ResourceLocation id, EmiRenderable icon) {
  public ResourceLocation getId() { return id; }
}

// Stand-in for EMI's SlotWidget.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

public class SlotWidget {
  public final EmiIngredient ingredient;
  public boolean catalyst, large;
  public EmiRecipe recipe;
  /**
   * x and y are dropped. EMI's SlotWidget keeps its position.
   */
  public SlotWidget(EmiIngredient ingredient, int x, int y) { this.ingredient = ingredient; }
  public SlotWidget catalyst(boolean catalyst) { this.catalyst = catalyst; return this; }
  public SlotWidget large(boolean large) { this.large = large; return this; }
  public SlotWidget recipeContext(EmiRecipe recipe) { this.recipe = recipe; return this; }
}

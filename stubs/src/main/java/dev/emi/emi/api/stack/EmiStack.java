// Stand-in for EMI's EmiStack.
package dev.emi.emi.api.stack;

import net.minecraft.world.item.*;

public final class EmiStack implements EmiIngredient {
  private final ItemStack stack;

  private EmiStack(ItemStack stack) { this.stack = stack; }

  public static EmiStack of(ItemLike item) { return new EmiStack(new ItemStack(item)); }

  public ItemStack getItemStack() { return stack; }
}

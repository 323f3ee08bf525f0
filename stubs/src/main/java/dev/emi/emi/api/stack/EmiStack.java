// Stand-in for EMI's EmiStack.
package dev.emi.emi.api.stack;

import net.minecraft.world.item.*;

public record EmiStack(ItemStack stack) implements EmiIngredient {
  public ItemStack getItemStack() { return stack; }
  public static EmiStack of(ItemLike item) { return new EmiStack(new ItemStack(item)); }
}

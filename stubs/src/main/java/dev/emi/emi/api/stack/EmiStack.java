// Stand-in for EMI's EmiStack: one item stack as an ingredient.
package dev.emi.emi.api.stack;

import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;

public final class EmiStack implements EmiIngredient {
    private final ItemStack stack;

    private EmiStack(ItemStack stack) { this.stack = stack; }

    public static EmiStack of(ItemLike item) { return new EmiStack(new ItemStack(item)); }

    public ItemStack getItemStack() { return stack; }
}

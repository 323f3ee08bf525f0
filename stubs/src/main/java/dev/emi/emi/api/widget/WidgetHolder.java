// Stand-in for EMI's WidgetHolder.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.network.chat.Component;

public interface WidgetHolder {
  SlotWidget addSlot(EmiIngredient ingredient, int x, int y);
  void addTexture(EmiTexture texture, int x, int y);
  void addText(Component text, int x, int y, int color, boolean shadow);
}

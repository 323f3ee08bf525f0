// Stand-in for EMI's EmiTexture.
package dev.emi.emi.api.render;

import net.minecraft.resources.ResourceLocation;

public class EmiTexture implements EmiRenderable {
  public static final EmiTexture EMPTY_ARROW = new EmiTexture(ResourceLocation.fromNamespaceAndPath("emi", "textures/gui/widgets.png"));
  public final ResourceLocation texture;

  public EmiTexture(ResourceLocation texture) { this.texture = texture; }
}

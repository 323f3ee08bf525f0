// Stand-in for EMI's EmiTexture.
package dev.emi.emi.api.render;

public class EmiTexture implements EmiRenderable {
  public static final EmiTexture EMPTY_ARROW = new EmiTexture();
}

// Stand-in for Minecraft's DyeColor.
package net.minecraft.world.item;

public enum DyeColor {
  /**
   * Only WHITE here; Minecraft has sixteen dye colours.
   */
  WHITE(0xF9FFFE);
  private final int color;
  DyeColor(int color) { this.color = color; }
  public int getTextureDiffuseColor() { return color; }
}

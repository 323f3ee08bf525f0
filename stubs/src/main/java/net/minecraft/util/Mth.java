// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
  /**
   * Exact Math.sin here; Minecraft's Mth.sin reads a precomputed table.
   */
  public static float sin(float value) { return (float) Math.sin(value); }
}

// Stand-in for Ars Nouveau's ParticleColor.
package com.hollingsworth.arsnouveau.client.particle;

public class ParticleColor {
  public static final ParticleColor FROM_HIGHLIGHT = new ParticleColor(255, 255, 255);
  private final int red, green, blue;

  public ParticleColor(int red, int green, int blue) {
    this.red = red;
    this.green = green;
    this.blue = blue;
  }

  public static ParticleColor fromInt(int rgb) { return new ParticleColor(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255); }

  public static ParticleColor defaultParticleColor() { return new ParticleColor(255, 25, 180); }

  public int getRedInt() { return red; }
  public int getGreenInt() { return green; }
  public int getBlueInt() { return blue; }
}

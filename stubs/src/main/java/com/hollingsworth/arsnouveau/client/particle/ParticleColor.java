// Stand-in for Ars Nouveau's ParticleColor.
package com.hollingsworth.arsnouveau.client.particle;

public record ParticleColor(int red, int green, int blue) {
  public static final ParticleColor FROM_HIGHLIGHT = new ParticleColor(255, 255, 255);
  public static ParticleColor fromInt(int rgb) { return new ParticleColor(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255); }
  public static ParticleColor defaultParticleColor() { return new ParticleColor(255, 25, 180); }
  public int getRedInt() { return red; }
  public int getGreenInt() { return green; }
  public int getBlueInt() { return blue; }
}

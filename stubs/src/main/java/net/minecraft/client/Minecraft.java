// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  private final ItemRenderer itemRenderer = new ItemRenderer();
  public static Minecraft getInstance() { return INSTANCE; }
  public ItemRenderer getItemRenderer() { return itemRenderer; }
}

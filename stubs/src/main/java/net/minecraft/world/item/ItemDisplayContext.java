// Stand-in for Minecraft's ItemDisplayContext: how an item is drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIXED
}

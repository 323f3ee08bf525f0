// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

public interface Tag {
  int TAG_LONG = 4;
  int getId();
}

// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
  public int getId() { return 9; }
  int getElementType() { return isEmpty() ? 0 : get(0).getId(); }
}

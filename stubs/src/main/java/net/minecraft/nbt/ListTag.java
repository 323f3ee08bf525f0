// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
  @Override
  public int getId() { return TAG_LIST; }

  int getElementType() { return isEmpty() ? 0 : get(0).getId(); }
}

// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
  private final Map<String, Object> values = new HashMap<>();
  public int getId() { return 10; }
  public void put(String key, Tag tag) { values.put(key, tag); }
  public void putString(String key, String value) { values.put(key, value); }
  public void putInt(String key, int value) { values.put(key, value); }
  public boolean contains(String key) { return values.containsKey(key); }
  public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
  /**
   * This stub reads only values stored with putInt, while Minecraft's getInt also converts other
   * numeric tags, such as a LongTag added with put.
   */
  public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
  public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
  public ListTag getList(String key, int type) {
    return values.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
  }
}

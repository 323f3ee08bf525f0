// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos {
  private final int x, y, z;

  public BlockPos(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public int getX() { return x; }
  public int getY() { return y; }
  public int getZ() { return z; }

  public BlockPos immutable() { return this; }

  public BlockPos offset(BlockPos other) { return new BlockPos(x + other.x, y + other.y, z + other.z); }

  public boolean closerThan(BlockPos other, double distance) {
    double dx = x - other.x, dy = y - other.y, dz = z - other.z;
    return dx * dx + dy * dy + dz * dz < distance * distance;
  }

  // 26 bits x, 26 bits z, 12 bits y.
  public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }

  public static BlockPos of(long packed) {
    return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
  }

  @Override
  public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

  @Override
  public int hashCode() { return Long.hashCode(asLong()); }
}

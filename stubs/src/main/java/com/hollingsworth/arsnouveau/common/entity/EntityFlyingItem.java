// Stand-in for Ars Nouveau's EntityFlyingItem.
package com.hollingsworth.arsnouveau.common.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityFlyingItem extends Entity {
  public final Vec3 from, to;
  public final int red, green, blue;
  public ItemStack stack = ItemStack.EMPTY;
  public EntityFlyingItem(Level level, Vec3 from, Vec3 to, int red, int green, int blue) {
    super(level);
    this.from = from;
    this.to = to;
    this.red = red;
    this.green = green;
    this.blue = blue;
  }
  public void setStack(ItemStack stack) { this.stack = stack; }
}

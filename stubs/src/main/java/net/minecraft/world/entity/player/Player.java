// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
  public final List<Component> messages = new ArrayList<>();
  private final boolean creative;
  private final Inventory inventory = new Inventory();
  public Player(Level level, boolean creative) { super(level); this.creative = creative; }
  public boolean isCreative() { return creative; }
  public Inventory getInventory() { return inventory; }
  /**
   * Only collects messages into the list here; nothing is shown.
   */
  public void sendSystemMessage(Component message) { messages.add(message); }
}

// Stand-in for Ars Nouveau's IWandable.
package com.hollingsworth.arsnouveau.api.item;

import com.hollingsworth.arsnouveau.client.particle.ColorPos;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public interface IWandable {
  enum Result {
    SUCCESS, FAIL, NONE, CLEAR
  }
  default Result onFirstConnection(GlobalPos storedPos, Direction face, LivingEntity storedEntity, Player player) {
    return Result.NONE;
  }
  default Result onLastConnection(GlobalPos storedPos, Direction face, LivingEntity storedEntity, Player player) {
    return Result.NONE;
  }
  default Result onClearConnections(Player player) { return Result.NONE; }
  default List<ColorPos> getWandHighlight(List<ColorPos> list) { return list; }
}

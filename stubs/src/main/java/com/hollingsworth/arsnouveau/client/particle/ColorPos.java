// Stand-in for Ars Nouveau's ColorPos.
package com.hollingsworth.arsnouveau.client.particle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public record ColorPos(Vec3 pos, ParticleColor color) {
  public static ColorPos centered(BlockPos pos, ParticleColor color) { return new ColorPos(Vec3.atCenterOf(pos), color); }
}

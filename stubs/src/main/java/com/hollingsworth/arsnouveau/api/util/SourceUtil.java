// Stand-in for Ars Nouveau's SourceUtil.
package com.hollingsworth.arsnouveau.api.util;

import com.hollingsworth.arsnouveau.api.source.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class SourceUtil {
  public static List<ISpecialSourceProvider> canTakeSource(BlockPos pos, Level level, int range) {
    List<ISpecialSourceProvider> found = new ArrayList<>();
    for (int x = -range; x <= range; x++) {
      for (int y = -range; y <= range; y++) {
        for (int z = -range; z <= range; z++) {
          if (level.getBlockEntity(pos.offset(new BlockPos(x, y, z))) instanceof ISourceTile tile && tile.getSource() > 0) {
            found.add(() -> tile);
          }
        }
      }
    }
    return found;
  }
  public static List<ISpecialSourceProvider> takeSourceMultipleWithParticles(BlockPos pos, Level level, int range, int amount) {
    List<ISpecialSourceProvider> providers = canTakeSource(pos, level, range);
    // No particles are spawned, unlike Ars Nouveau's version, which also sends source particles
    // from each provider to pos.
    if (providers.stream().mapToLong(p -> p.getSource().getSource()).sum() < amount) return null;
    List<ISpecialSourceProvider> taken = new ArrayList<>();
    for (ISpecialSourceProvider provider : providers) {
      if (amount <= 0) break;
      ISourceTile tile = provider.getSource();
      int take = Math.min(amount, tile.getSource());
      tile.setSource(tile.getSource() - take);
      amount -= take;
      taken.add(provider);
    }
    return taken;
  }
}

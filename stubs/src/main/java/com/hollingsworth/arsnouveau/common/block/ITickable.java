// Stand-in for Ars Nouveau's ITickable.
package com.hollingsworth.arsnouveau.common.block;

public interface ITickable {
  void tick();
}

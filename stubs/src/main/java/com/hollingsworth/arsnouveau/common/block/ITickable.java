// Stand-in for Ars Nouveau's ITickable: a block entity ticked by its block.
package com.hollingsworth.arsnouveau.common.block;

public interface ITickable {
    void tick();
}

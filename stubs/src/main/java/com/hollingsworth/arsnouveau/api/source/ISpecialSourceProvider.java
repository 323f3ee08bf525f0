// Stand-in for Ars Nouveau's ISpecialSourceProvider: a source tile found near a position.
package com.hollingsworth.arsnouveau.api.source;

public interface ISpecialSourceProvider {
    ISourceTile getSource();
}

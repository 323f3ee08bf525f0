// Stand-in for Ars Nouveau's ISpecialSourceProvider.
package com.hollingsworth.arsnouveau.api.source;

public interface ISpecialSourceProvider {
  ISourceTile getSource();
}

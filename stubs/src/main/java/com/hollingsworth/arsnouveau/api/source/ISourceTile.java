// Stand-in for Ars Nouveau's ISourceTile: a block entity that stores Source.
package com.hollingsworth.arsnouveau.api.source;

public interface ISourceTile {
    int getSource();

    void setSource(int source);
}

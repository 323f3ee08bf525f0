// Stand-in for Ars Nouveau's SourceStorage.
package com.hollingsworth.arsnouveau.common.capability;

public class SourceStorage {
  private final int capacity;
  private int source;
  /**
   * maxReceive and maxExtract are dropped. Ars Nouveau's storage keeps both limits.
   */
  public SourceStorage(int capacity, int maxReceive, int maxExtract, int source) {
    this.capacity = capacity;
    this.source = source;
  }
  public int getSource() { return source; }
  public void setSource(int source) {
    int clamped = Math.max(0, Math.min(capacity, source));
    if (clamped == this.source) return;
    this.source = clamped;
    onContentsChanged();
  }
  public void onContentsChanged() {}
}

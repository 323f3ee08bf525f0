// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.Set;

public record ModList(Set<String> modIds) {
  /**
   * The list starts empty, so isLoaded is false for every id until of is called, while NeoForge's
   * ModList holds the mods actually loaded.
   */
  private static ModList instance = new ModList(Set.of());
  public static void of(Set<String> modIds) { instance = new ModList(modIds); }
  public static ModList get() { return instance; }
  public boolean isLoaded(String modId) { return modIds.contains(modId); }
}

// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.*;

public class ModContainer {
  public final List<ModConfig> configs = new ArrayList<>();
  /**
   * This stub only records the spec, while NeoForge also loads a config file for it and fires
   * ModConfigEvent.
   */
  public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}

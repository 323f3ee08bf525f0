// Stand-in for FML's ModConfig.
package net.neoforged.fml.config;

public record ModConfig(Type type, IConfigSpec spec) {
  public IConfigSpec getSpec() { return spec; }
  public enum Type {
    SERVER
  }
}

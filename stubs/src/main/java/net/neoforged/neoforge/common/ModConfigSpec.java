// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.*;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
  public static class Builder {
    public Builder comment(String... comment) { return this; }
    public Builder push(String path) { return this; }
    public Builder pop() { return this; }
    /**
     * Min and max are ignored here, while NeoForge uses them to correct out-of-range values.
     */
    public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }
    public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
        Supplier<T> newElement, Predicate<Object> elementValidator) {
      return new ConfigValue<>(defaultValue) {
        List<? extends T> correct(List<? extends T> value) { return value.stream().filter(elementValidator).toList(); }
      };
    }
    public ModConfigSpec build() { return new ModConfigSpec(); }
  }
  public static class ConfigValue<T> implements Supplier<T> {
    private T value;
    ConfigValue(T defaultValue) { value = defaultValue; }
    public T get() { return value; }
    public void set(T value) { this.value = correct(value); }
    T correct(T value) { return value; }
  }
  public static class IntValue extends ConfigValue<Integer> {
    IntValue(int defaultValue) { super(defaultValue); }
  }
}

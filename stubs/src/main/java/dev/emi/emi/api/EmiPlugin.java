// Stand-in for EMI's EmiPlugin: adds categories and recipes.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}

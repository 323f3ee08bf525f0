// Stand-in for EMI's EmiRenderable: something EMI can draw.
package dev.emi.emi.api.render;

public interface EmiRenderable {
}

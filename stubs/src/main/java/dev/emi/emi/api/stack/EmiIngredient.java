// Stand-in for EMI's EmiIngredient.
package dev.emi.emi.api.stack;

import dev.emi.emi.api.render.EmiRenderable;

public interface EmiIngredient extends EmiRenderable {}

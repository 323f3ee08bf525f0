// Stand-in for Minecraft's ItemRenderer: draws nothing, records what it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
  public record Drawn(ItemStack stack, Matrix4f pose) {}
  public final List<Drawn> drawn = new ArrayList<>();
  public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
      MultiBufferSource buffer, Level level, int seed) {
    // Records the stack and a copy of the pose instead of drawing; the other arguments are
    // ignored.
    drawn.add(new Drawn(stack, new Matrix4f(poseStack.last())));
  }
}

/*
 * Draws a block entity's template item hovering over the block, shrunk, bobbing and turning. Game
 * time plus partial tick drives the motion so it stays smooth between ticks, and nothing is drawn
 * when there is no template or no level.
 */
package fun.dungeon.debauchery.arsresources.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fun.dungeon.debauchery.arsresources.block.SourceVesselTile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Renders the Source Vessel's template floating above it. */
public class SourceVesselRenderer implements BlockEntityRenderer<SourceVesselTile> {

    public SourceVesselRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(SourceVesselTile tile, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
            int packedLight, int packedOverlay) {
        ItemStack stack = tile.getTemplate();
        // The level is needed both for the game time and for the item render call, so a missing
        // level draws nothing, just like an empty template.
        if (stack.isEmpty() || tile.getLevel() == null) {
            return;
        }
        float time = tile.getLevel().getGameTime() + partialTick;
        poseStack.pushPose();
        // Hover above the vessel, bob gently and spin slowly.
        poseStack.translate(0.5, SourceVesselTile.ITEM_HEIGHT + Mth.sin(time / 12.0F) * 0.04, 0.5);
        // Scaling after the translate keeps the hover offset in block units while the item is
        // drawn at 45% size.
        poseStack.scale(0.45F, 0.45F, 0.45F);
        // At 3 degrees per tick the item turns once every 120 ticks.
        poseStack.mulPose(Axis.YP.rotationDegrees(time * 3.0F));
        // The packed block position, cut to an int, is passed as the seed argument.
        Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.FIXED, packedLight,
                packedOverlay, poseStack, buffer, tile.getLevel(), (int) tile.getBlockPos().asLong());
        poseStack.popPose();
    }
}

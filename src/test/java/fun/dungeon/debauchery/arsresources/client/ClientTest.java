/*
 * Tests the client-only side of the mod, loaded into the Host with the client dist so that the
 * renderer registration runs. The first test draws the vessel through the item renderer, which
 * records each drawn stack with its pose. The second walks everything the mod's EMI plugins
 * register, in the order they added it.
 */
package fun.dungeon.debauchery.arsresources.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.emi.emi.api.recipe.*;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;

import fun.dungeon.debauchery.arsresources.*;
import fun.dungeon.debauchery.arsresources.block.SourceVesselTile;

import host.Host;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;

import org.joml.*;
import org.junit.jupiter.api.*;

/** The mod on a client of the host. */
class ClientTest {
    private static Host host;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        host = new Host(ArsReSources.class, Dist.CLIENT);
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendersTheTemplateAboveTheVessel() {
        // Builds the renderer from the provider the mod registered for the vessel's tile type,
        // using an empty context.
        var renderer = ((BlockEntityRendererProvider<SourceVesselTile>) host.renderers().get(ModRegistry.SOURCE_VESSEL_TILE.get()))
                .create(new BlockEntityRendererProvider.Context());
        ServerLevel level = new ServerLevel();
        level.setBlockAndUpdate(BlockPos.of(0), ModRegistry.SOURCE_VESSEL.get().defaultBlockState());
        var vessel = (SourceVesselTile) level.getBlockEntity(BlockPos.of(0));
        var drawn = Minecraft.getInstance().getItemRenderer().drawn;
        var pose = new PoseStack();
        // With no template the renderer draws nothing, as the size check on the first pass shows.
        renderer.render(vessel, 0, pose, null, 0, 0);
        vessel.setTemplate(new ItemStack(Items.DIRT));
        // Each pass draws the dirt once, at a height between 0.74 and 0.82 within the block, and
        // the level ticks between passes.
        for (int i = 0; i < 2; i++) {
            renderer.render(vessel, 0, pose, null, 0, 0);
            level.tick();
            float y = drawn.get(i).pose().getTranslation(new Vector3f()).y;
            assertTrue(drawn.size() == i + 1 && drawn.get(i).stack().is(Items.DIRT) && y > 0.74 && y < 0.82, "drawn at " + y);
        }
        // The two frames' matrices differ, so the drawn pose changes from one tick to the next.
        assertNotEquals(drawn.get(0).pose().m00(), drawn.get(1).pose().m00());
        // The caller's pose stack ends at identity, so every push the renderer makes is popped.
        assertEquals(new Matrix4f(), pose.last());
    }

    @Test
    void emiListsEachCopyableItem() throws Exception {
        List<Object> added = host.runEmiPlugins().added;
        // Order of registration: the category first, then the vessel as its workstation, then 41
        // recipes.
        assertEquals(ArsReSources.id("source_vessel"), ((EmiRecipeCategory) added.get(0)).getId());
        assertTrue(((EmiStack) added.get(1)).getItemStack().is(ModRegistry.SOURCE_VESSEL_ITEM.get()));
        List<String> ids = added.subList(2, added.size()).stream().map(recipe -> ((EmiRecipe) recipe).getId().getPath()).toList();
        // Recipe paths are named by the copied item's id, starting at cobblestone, then dirt, and
        // ending at diamond.
        assertEquals(List.of(41, "/source_vessel/minecraft/cobblestone", "/source_vessel/minecraft/dirt", "/source_vessel/minecraft/diamond"),
                List.of(ids.size(), ids.get(0), ids.get(1), ids.get(40)));
        Host.EmiRecorder page = new Host.EmiRecorder();
        ((EmiRecipe) added.get(2)).addWidgets(page);
        SlotWidget catalyst = (SlotWidget) page.added.get(0), output = (SlotWidget) page.added.get(2);
        assertTrue(catalyst.catalyst && output.large && output.recipe == added.get(2));
        assertEquals(List.of(EmiTexture.EMPTY_ARROW, "100 Source"), List.of(page.added.get(1), ((Component) page.added.get(3)).getString()));
    }
}

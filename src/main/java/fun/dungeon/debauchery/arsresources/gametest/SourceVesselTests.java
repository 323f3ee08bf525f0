/*
 * Game tests that place a Source Vessel, a Source Jar and a chest at fixed spots in an empty
 * template and check the vessel's behaviour in a running world. Each test builds its layout
 * through the private helpers placeVessel, placeJar and link, then asserts either right away,
 * after a fixed delay, or on every tick until it passes. The tests share only the block positions,
 * which are relative to the test structure. The final test checks, through reflection, that Ars
 * Deco lists the vessel as a dye target.
 */
package fun.dungeon.debauchery.arsresources.gametest;

import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.hollingsworth.arsnouveau.setup.registry.BlockRegistry;

import fun.dungeon.debauchery.arsresources.ModRegistry;
import fun.dungeon.debauchery.arsresources.block.SourceVesselTile;
import fun.dungeon.debauchery.arsresources.config.VesselCosts;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * In-world coverage for the {@link SourceVesselTile}: that a timed transfer
 * lands in a linked chest, and that the block is registered as an Ars Deco
 * dye target.
 */
@GameTestHolder("resources")
@PrefixGameTestTemplate(false)
public final class SourceVesselTests {
    private static final String EMPTY = "gametest/empty";

    /**
     * The jar sits two blocks to one side of the vessel and the chest two blocks to the other, all
     * on the same row.
     */
    private static final BlockPos VESSEL = new BlockPos(4, 1, 4);
    private static final BlockPos JAR = new BlockPos(2, 1, 4);
    private static final BlockPos CHEST = new BlockPos(6, 1, 4);

    private SourceVesselTests() {}

    /**
     * Core loop: with source and a link, the template is copied into the chest
     * after the copy time, the source is consumed, and the template stays.
     */
    @GameTest(template = EMPTY, timeoutTicks = 1200)
    public static void copiesIntoLinkedChest(GameTestHelper helper) {
        // A negative cost marks an item as not copyable, as bedrockIsNotCopyable expects, so a
        // positive cost is required before the rest of the test means anything.
        int cost = VesselCosts.costFor(new ItemStack(Items.IRON_INGOT));
        helper.assertTrue(cost > 0, "iron ingot should be copyable by default, cost=" + cost);

        SourceVesselTile vessel = placeVessel(helper);
        SourceJarTile jar = placeJar(helper, 10000);
        helper.setBlock(CHEST, Blocks.CHEST);
        // Linking must come before the template is set, or the vessel could start out in the
        // NO_LINK state.
        link(helper, vessel);

        vessel.setTemplate(new ItemStack(Items.IRON_INGOT));

        // The condition is re-checked every tick and the test passes on the first tick where every
        // assertion holds; it fails if that never happens within 1200 ticks.
        helper.succeedWhen(() -> {
            ChestBlockEntity chest = (ChestBlockEntity) helper.getBlockEntity(CHEST);
            helper.assertTrue(chest.countItem(Items.IRON_INGOT) >= 1, "chest has no copied ingot yet");
            // This uses an at-most bound rather than equality, so extra draws still pass; with a
            // cost of 100 the jar must hold 9900 or less.
            helper.assertTrue(jar.getSource() <= 10000 - cost,
                    "jar should have paid the cost, has " + jar.getSource());
            helper.assertTrue(!vessel.getTemplate().isEmpty(), "template must not be consumed");
            // This rejects a copy that lands before tick 990, which still leaves 210 ticks before
            // the timeout.
            helper.assertTrue(helper.getTick() >= 990, "copied too early, at tick " + helper.getTick());
        });
    }

    /** Without a link the vessel reports NO_LINK and no source is drawn. */
    @GameTest(template = EMPTY, timeoutTicks = 100)
    public static void pausesWithoutLink(GameTestHelper helper) {
        SourceVesselTile vessel = placeVessel(helper);
        SourceJarTile jar = placeJar(helper, 10000);
        vessel.setTemplate(new ItemStack(Items.IRON_INGOT));

        // Sixty ticks give the vessel many chances to draw source, while staying inside the
        // 100-tick timeout.
        helper.runAfterDelay(60, () -> {
            helper.assertTrue(vessel.getStatus() == SourceVesselTile.Status.NO_LINK,
                    "status was " + vessel.getStatus());
            helper.assertTrue(jar.getSource() == 10000, "jar should be untouched, has " + jar.getSource());
            helper.succeed();
        });
    }

    /** Removing the template returns it and resets the stored source. */
    @GameTest(template = EMPTY)
    public static void removingTemplateResetsSource(GameTestHelper helper) {
        SourceVesselTile vessel = placeVessel(helper);
        vessel.setTemplate(new ItemStack(Items.IRON_INGOT));
        // Stored source is seeded by hand so the reset to zero can be seen.
        vessel.setSource(300);

        // Slot 0 is the template slot, and removing it is expected to clear the stored source as
        // well.
        ItemStack removed = vessel.removeItemNoUpdate(0);
        helper.assertTrue(removed.is(Items.IRON_INGOT), "removal should return the template, got " + removed);
        helper.assertTrue(vessel.getSource() == 0, "stored source should reset, has " + vessel.getSource());
        helper.succeed();
    }

    /** Bedrock must not be copyable by default. */
    @GameTest(template = EMPTY)
    public static void bedrockIsNotCopyable(GameTestHelper helper) {
        helper.assertTrue(VesselCosts.costFor(new ItemStack(Items.BEDROCK)) < 0,
                "bedrock should not have a cost");
        helper.succeed();
    }

    /**
     * The vessel has to be registered as an Ars Deco dye target; passes
     * trivially when Ars Deco is not loaded.
     */
    @GameTest(template = EMPTY)
    public static void registeredWithArsDeco(GameTestHelper helper) {
        // Checking the mod list first means the reflective class lookup below runs only when Ars
        // Deco is loaded.
        if (!ModList.get().isLoaded("ars_deco")) {
            helper.succeed();
            return;
        }
        try {
            // Reflection avoids any compile-time dependency on Ars Deco; target returns an
            // Optional that is present once the block is registered.
            Class<?> blocks = Class.forName("lambdamagus.ars_deco.dye.DyeableArsBlocks");
            Object target = blocks.getMethod("target", Block.class)
                    .invoke(null, ModRegistry.SOURCE_VESSEL.get());
            helper.assertTrue(target instanceof Optional<?> o && o.isPresent(),
                    "Source Vessel is not an Ars Deco dye target");
        } catch (ReflectiveOperationException e) {
            helper.fail("Could not query Ars Deco: " + e);
        }
        helper.succeed();
    }

    private static SourceVesselTile placeVessel(GameTestHelper helper) {
        helper.setBlock(VESSEL, ModRegistry.SOURCE_VESSEL.get());
        return (SourceVesselTile) helper.getBlockEntity(VESSEL);
    }

    private static SourceJarTile placeJar(GameTestHelper helper, int source) {
        helper.setBlock(JAR, BlockRegistry.SOURCE_JAR.get());
        SourceJarTile jar = (SourceJarTile) helper.getBlockEntity(JAR);
        jar.setSource(source);
        return jar;
    }

    private static void link(GameTestHelper helper, SourceVesselTile vessel) {
        Player player = helper.makeMockPlayer(GameType.CREATIVE);
        // The vessel is given an absolute GlobalPos, because CHEST is relative to the test
        // structure and would point at the wrong block on its own.
        GlobalPos chest = GlobalPos.of(helper.getLevel().dimension(), helper.absolutePos(CHEST));
        vessel.onLastConnection(chest, null, null, player);
    }
}

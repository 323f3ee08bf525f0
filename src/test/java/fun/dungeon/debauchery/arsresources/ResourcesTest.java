/*
 * JUnit tests that load the mod into the Host as a dedicated server and drive one vessel at the
 * origin of a fresh ServerLevel. JUnit builds a new instance for each test method, so level,
 * player and vessel start over every time, while the Host and the registries it fills are shared
 * through the static field. Chests and source jars are placed along the x axis with place and
 * linked through the vessel's wand callbacks. Time moves only through tick.
 * costRulesAfterAConfigReload puts the default cost list back and reloads it, so tests that read
 * default costs do not depend on test order.
 */
package fun.dungeon.debauchery.arsresources;

import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.api.item.IWandable.Result;
import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;
import com.hollingsworth.arsnouveau.common.block.tile.CreativeSourceJarTile;
import com.hollingsworth.arsnouveau.common.entity.EntityFlyingItem;
import com.hollingsworth.arsnouveau.setup.registry.*;

import fun.dungeon.debauchery.arsresources.block.SourceVesselTile;
import fun.dungeon.debauchery.arsresources.block.SourceVesselTile.Status;
import fun.dungeon.debauchery.arsresources.config.*;
import fun.dungeon.debauchery.arsresources.gametest.SourceVesselTests;

import host.Host;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.*;

/** The mod on a dedicated server of the host, and the vessel as a player meets it. */
class ResourcesTest {
    private static Host host;
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level, false);
    /**
     * Field initializers run in declaration order, so level exists before the vessel is placed in
     * it.
     */
    private final SourceVesselTile vessel = place(0, ModRegistry.SOURCE_VESSEL.get());

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        host = new Host(ArsReSources.class, Dist.DEDICATED_SERVER);
    }

    @SuppressWarnings("unchecked")
    private <T> T place(int x, Block block) {
        level.setBlockAndUpdate(new BlockPos(x, 0, 0), block.defaultBlockState());
        return (T) level.getBlockEntity(new BlockPos(x, 0, 0));
    }

    private Result link(int x) {
        // Links the vessel to the block at x, in the level's own dimension, with face and stored
        // entity passed as null.
        return vessel.onFirstConnection(GlobalPos.of(level.dimension(), new BlockPos(x, 0, 0)), null, null, player);
    }

    /** Fills the chest, if any, with bedrock, then ticks the level. */
    private void tick(ChestBlockEntity chest, int ticks) {
        // 27 slots are one chest, so a filled chest has no room left and the vessel must send its
        // next copy to another link.
        for (int slot = 0; chest != null && slot < 27; slot++) chest.setItem(slot, new ItemStack(Items.BEDROCK, 64));
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private static int cost(String id) {
        // tryParse puts a bare id such as bedrock in the minecraft namespace. An id with no
        // registered item throws from orElseThrow instead of giving a cost.
        return VesselCosts.costFor(new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.tryParse(id)).orElseThrow()));
    }

    /** The cost rules, rebuilt on a config reload through the listener the mod registers. */
    @Test
    void costRulesAfterAConfigReload() {
        List<? extends String> defaults = ResourcesConfig.COSTS.get();
        assertEquals(-1, cost("bedrock"));
        // Traced: iron_ingot gets 7, so an item rule beats the iron tag's 5000. gold_ingot gets
        // 300 and dirt gets 11, so the first of two duplicates wins. sand with no value, gravel
        // with a non-number, flint at zero and clay below zero all give -1. The bad id and the
        // unknown id do not stop diamond from getting 9. emerald is unlisted and gives -1.
        ResourcesConfig.COSTS.set(List.of("#c:ingots/iron=5000", "minecraft:iron_ingot=7", "#c:ingots/gold=300",
                "#c:ingots/gold=400", "dirt=11", "dirt=22", "sand", "gravel=lots", "flint=0", "clay=-5", "Bad Id!=5",
                "no_such_item=5", "diamond=9"));
        // Posts the reload event to the listener the mod registered, which rebuilds the rules from
        // the list just set.
        host.reloadConfigs();
        assertEquals(List.of(7, 300, 11, -1, -1, -1, -1, 9, -1), List.of(cost("iron_ingot"), cost("gold_ingot"), cost("dirt"),
                cost("sand"), cost("gravel"), cost("flint"), cost("clay"), cost("diamond"), cost("emerald")));
        assertEquals(-1, VesselCosts.costFor(ItemStack.EMPTY));
        ResourcesConfig.COSTS.set(defaults);
        host.reloadConfigs();
    }

    @Test
    void loadingRegistersTheVesselAndTheDefaultCosts() {
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE)) {
            assertTrue(registry.getOptional(ArsReSources.id("source_vessel")).isPresent());
        }
        // Defaults: 800 for the blue archwood log that Host registers, and 5000 for an iron ingot.
        assertEquals(List.of(800, 5000), List.of(cost("ars_nouveau:blue_archwood_log"), cost("iron_ingot")));
        assertTrue(host.renderers().isEmpty(), "a dedicated server registers no renderer");
    }

    @Test
    void gameTestServerRunsTheFiveGameTests() {
        List<Host.Result> results = Host.runGameTests(SourceVesselTests.class);
        // copiesIntoLinkedChest must succeed within 10 ticks of tick 1000.
        assertEquals(5, results.size());
        for (Host.Result result : results) {
            assertNull(result.failure(), result.name());
            if (result.name().equals("copiesIntoLinkedChest")) assertEquals(1000, result.tick(), 10);
        }
    }

    @Test
    void vesselIsListedInTheBlocksTabs() {
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeTabRegistry.BLOCKS.getKey(), CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            // The vessel item must be the first entry in both the Ars Nouveau blocks tab and the
            // vanilla functional blocks tab, and must not appear among building blocks.
            assertTrue(host.tabContents(tab).get(0).is(ModRegistry.SOURCE_VESSEL_ITEM.get()));
        }
        assertTrue(host.tabContents(CreativeModeTabs.BUILDING_BLOCKS).isEmpty());
    }

    @Test
    void templateByHand() {
        // BlockPos.of(0) is the origin, where the vessel stands. SourceVesselBlock never reads the
        // hit, so a null location is enough.
        BlockHitResult hit = new BlockHitResult(null, Direction.UP, BlockPos.of(0), false);
        ItemStack hand = new ItemStack(Items.IRON_INGOT, 3), creativeHand = hand.copy();
        var state = vessel.getBlockState();
        assertEquals(ItemInteractionResult.SUCCESS, state.useItemOn(hand, level, player, InteractionHand.MAIN_HAND, hit));
        // Of three ingots, one moves into the vessel: 2 stay in the hand and 1 is in the vessel.
        assertEquals(List.of(2, 1), List.of(hand.getCount(), vessel.countItem(Items.IRON_INGOT)));
        assertEquals(InteractionResult.SUCCESS, state.useWithoutItem(level, player, hit));
        assertTrue(vessel.isEmpty() && player.getInventory().items.get(0).is(Items.IRON_INGOT));
        // A creative player keeps all 3 ingots, yet the emptied vessel still gets a new template.
        state.useItemOn(creativeHand, level, new Player(level, true), InteractionHand.MAIN_HAND, hit);
        assertEquals(3, creativeHand.getCount());
        // Replacing the vessel with air drops that template as the level's first entity.
        place(0, Blocks.AIR);
        assertTrue(((ItemEntity) level.entities.get(0)).getItem().is(Items.IRON_INGOT));
    }

    @Test
    void linkingWithTheWand() {
        place(3, Blocks.CHEST);
        place(17, Blocks.CHEST);
        var nether = GlobalPos.of(ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether")), new BlockPos(3, 0, 0));
        // Linking the same chest three times toggles it linked, unlinked, linked, each returning
        // SUCCESS. x=2 is air and x=17 is beyond 16 blocks. The vessel itself, a null position and
        // a chest in another dimension fail with no message, as the six messages below show.
        assertEquals(List.of(Result.SUCCESS, Result.SUCCESS, Result.SUCCESS, Result.FAIL, Result.FAIL, Result.FAIL, Result.FAIL, Result.FAIL),
                List.of(link(3), link(3), link(3), link(2), link(17), link(0), vessel.onFirstConnection(null, null, null, player),
                        vessel.onLastConnection(nether, null, null, player)));
        // Only the chest at 3 is still linked, and it is highlighted at its block center.
        assertEquals(new Vec3(3.5, 0.5, 0.5), vessel.getWandHighlight(new ArrayList<>()).get(0).pos());
        // The first clear removes the link and sends a message. The second finds nothing and
        // returns NONE.
        assertEquals(List.of(Result.CLEAR, Result.NONE), List.of(vessel.onClearConnections(player), vessel.onClearConnections(player)));
        assertEquals(List.of("Inventory linked", "Inventory unlinked", "Inventory linked", "That block has no inventory",
                "That inventory is over 16 blocks away", "All links cleared"),
                player.messages.stream().map(Component::getString).toList());
    }

    @Test
    void copyingAndItsStatuses() {
        AbstractSourceMachine jar = place(-2, BlockRegistry.SOURCE_JAR.get());
        // The jar sits two blocks behind the vessel, and the chests at 2 and 3 are linked in that
        // order.
        ChestBlockEntity first = place(2, Blocks.CHEST), next = place(3, Blocks.CHEST);
        jar.setSource(1000);
        link(2);
        link(3);
        vessel.setTemplate(new ItemStack(Items.DIRT));
        // After 20 ticks the first link holds one dirt and the jar has dropped from 1000 to 900.
        // The flying item leaves from 0.78 up in the vessel's block and flies to the first chest's
        // center.
        tick(null, 20);
        EntityFlyingItem flying = (EntityFlyingItem) level.entities.get(0);
        assertEquals(List.of(1, 900, new Vec3(0.5, 0.78, 0.5), new Vec3(2.5, 0.5, 0.5), Items.DIRT),
                List.of(first.countItem(Items.DIRT), jar.getSource(), flying.from, flying.to, flying.stack.getItem()));
        // With the first chest full of bedrock, the next copy goes to the second link.
        tick(first, 20);
        assertEquals(1, next.countItem(Items.DIRT));
        tick(next, 20);
        // With both chests full the status is OUTPUT_FULL. The two copies took the jar from 1000
        // to 800, and the vessel holds no source.
        assertEquals(List.of(Status.OUTPUT_FULL, 800, 0), List.of(vessel.getStatus(), jar.getSource(), vessel.getSource()));
        next.clearContent();
        vessel.setTemplate(new ItemStack(Items.BEDROCK));
        // Bedrock has no cost, so the vessel reports NOT_CONFIGURED and pulls nothing: the jar
        // stays at 800.
        tick(null, 10);
        assertEquals(List.of(Status.NOT_CONFIGURED, 800), List.of(vessel.getStatus(), jar.getSource()));
        vessel.setTemplate(new ItemStack(Items.DIRT));
        jar.setSource(0);
        // With the jar emptied, the vessel shows NO_SOURCE and holds 0.
        tick(null, 10);
        assertEquals(List.of(Status.NO_SOURCE, 0), List.of(vessel.getStatus(), vessel.getSource()));

        CreativeSourceJarTile creative = new CreativeSourceJarTile(jar.getBlockPos(), jar.getBlockState());
        // A creative jar takes the same spot. Its setSource does nothing, so it stays at 10000
        // however much is pulled.
        level.setBlockEntity(creative);
        // With a pull as large as the iron ingot's default cost of 5000, an ingot is copied within
        // 10 ticks into the cleared second chest, since the first is still full of bedrock.
        ResourcesConfig.SOURCE_PER_PULL.set(5000);
        vessel.setTemplate(new ItemStack(Items.IRON_INGOT));
        tick(null, 10);
        ResourcesConfig.SOURCE_PER_PULL.set(50);
        assertEquals(List.of(1, 10000), List.of(next.countItem(Items.IRON_INGOT), creative.getSource()));
    }

    @Test
    void tooltip() {
        List<Component> lines = new ArrayList<>();
        vessel.getTooltip(lines);
        vessel.setTemplate(new ItemStack(Items.DIRT));
        vessel.setSource(150);
        tick(null, 10);
        // An empty vessel adds one line, and the filled vessel adds four. The 150 set earlier
        // shows as 100 / 100 after the ticks. With no links the vessel is paused, and that last
        // line is gold.
        vessel.getTooltip(lines);
        assertEquals(List.of("Empty: use an item on it", "Copying Dirt", "Source: 100 / 100", "Links: 0",
                "Paused: no linked inventory"), lines.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) lines.get(4)).getStyle());
    }

    @Test
    void saveAndLoad() {
        place(3, Blocks.CHEST);
        place(2, Blocks.CHEST);
        link(3);
        link(2);
        vessel.setTemplate(new ItemStack(Items.DIRT));
        // No jar is in range, so the ticks leave the vessel at NO_SOURCE. setSource then gives it
        // 70 to save.
        tick(null, 10);
        vessel.setSource(70);
        var tag = vessel.saveWithoutMetadata(null);
        SourceVesselTile loaded = new SourceVesselTile(BlockPos.of(0), vessel.getBlockState());
        // A fresh tile loaded from the tag gets back the template, the status, the source and an
        // equal highlight list, so the links come back in order.
        loaded.loadWithComponents(tag, null);
        assertEquals(List.of(1, Status.NO_SOURCE, 70), List.of(loaded.countItem(Items.DIRT), loaded.getStatus(), loaded.getSource()));
        assertEquals(vessel.getWandHighlight(new ArrayList<>()), loaded.getWandHighlight(new ArrayList<>()));
        // An unknown status name loads as WORKING rather than failing.
        tag.putString("status", "GONE");
        loaded.loadWithComponents(tag, null);
        assertEquals(Status.WORKING, loaded.getStatus());
    }
}

package host;

import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.setup.registry.CreativeTabRegistry;

import fun.dungeon.debauchery.arsresources.ArsReSources;
import fun.dungeon.debauchery.arsresources.ModRegistry;
import fun.dungeon.debauchery.arsresources.config.*;
import fun.dungeon.debauchery.arsresources.gametest.SourceVesselTests;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class HostTest {
    private static final Host HOST;

    static {
        try {
            HOST = new Host(ArsReSources.class, Dist.DEDICATED_SERVER);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    void loadingRegistersTheVesselAndTheDefaultCosts() {
        assertEquals(ArsReSources.id("source_vessel"), BuiltInRegistries.BLOCK.getKey(ModRegistry.SOURCE_VESSEL.get()));
        assertEquals(ArsReSources.id("source_vessel"), BuiltInRegistries.ITEM.getKey(ModRegistry.SOURCE_VESSEL_ITEM.get()));
        assertEquals(ArsReSources.id("source_vessel"), BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(ModRegistry.SOURCE_VESSEL_TILE.get()));
        int copyable = 0;
        for (Item item : BuiltInRegistries.ITEM) {
            if (VesselCosts.costFor(new ItemStack(item)) > 0) copyable++;
        }
        assertEquals(41, copyable);
        assertTrue(HOST.renderers().isEmpty(), "a dedicated server registers no renderer");
    }

    @Test
    void gameTestServerRunsTheFiveGameTests() {
        List<Host.Result> results = Host.runGameTests(SourceVesselTests.class);
        assertEquals(5, results.size());
        for (Host.Result result : results) {
            assertNull(result.failure(), result.name());
            if (result.name().equals("copiesIntoLinkedChest")) assertEquals(1000, result.tick(), 10);
        }
    }

    @Test
    void configReloadRebuildsTheCosts() {
        List<? extends String> defaults = ResourcesConfig.COSTS.get();
        ResourcesConfig.COSTS.set(List.of("minecraft:dirt=7"));
        HOST.reloadConfigs();
        assertEquals(7, VesselCosts.costFor(new ItemStack(Items.DIRT)));
        assertEquals(-1, VesselCosts.costFor(new ItemStack(Items.IRON_INGOT)));
        ResourcesConfig.COSTS.set(defaults);
        HOST.reloadConfigs();
    }

    @Test
    void vesselIsListedInTheBlocksTabs() {
        Item vessel = ModRegistry.SOURCE_VESSEL_ITEM.get();
        assertTrue(HOST.tabContents(CreativeTabRegistry.BLOCKS.getKey()).stream().anyMatch(s -> s.is(vessel)));
        assertTrue(HOST.tabContents(CreativeModeTabs.FUNCTIONAL_BLOCKS).stream().anyMatch(s -> s.is(vessel)));
        assertTrue(HOST.tabContents(CreativeModeTabs.BUILDING_BLOCKS).isEmpty());
    }
}

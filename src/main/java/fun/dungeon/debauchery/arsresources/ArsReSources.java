/*
 * Entry point for the mod. The constructor attaches the deferred registries to the mod event bus
 * and registers the server config. It then subscribes listeners that rebuild the vessel cost table
 * whenever that config loads or reloads, and that add the vessel item to two creative tabs. On the
 * client alone, it also binds the vessel block entity type to its renderer.
 */
package fun.dungeon.debauchery.arsresources;

import com.hollingsworth.arsnouveau.setup.registry.CreativeTabRegistry;

import fun.dungeon.debauchery.arsresources.client.SourceVesselRenderer;
import fun.dungeon.debauchery.arsresources.config.ResourcesConfig;
import fun.dungeon.debauchery.arsresources.config.VesselCosts;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@Mod("resources")
public final class ArsReSources {

    public static final String MODID = "resources";

    /**
     * The registries must be attached here, before the bus fires its registration events;
     * otherwise the holders in ModRegistry are never filled.
     */
    public ArsReSources(IEventBus modBus, ModContainer container) {
        ModRegistry.register(modBus);
        container.registerConfig(ModConfig.Type.SERVER, ResourcesConfig.SPEC);
        modBus.addListener(ArsReSources::onConfig);
        modBus.addListener(ArsReSources::onConfigReload);
        modBus.addListener(ArsReSources::addToCreativeTabs);
        // Client classes load only on the client.
        if (FMLEnvironment.dist.isClient()) modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerBlockEntityRenderer(ModRegistry.SOURCE_VESSEL_TILE.get(), SourceVesselRenderer::new));
    }

    /**
     * Builds an identifier in this mod's namespace; for example, id("x") gives resources:x.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private static void onConfig(ModConfigEvent.Loading event) {
        // The spec check limits the cost rebuild to the server config registered in the
        // constructor.
        if (event.getConfig().getSpec() == ResourcesConfig.SPEC) VesselCosts.reload();
    }

    private static void onConfigReload(ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == ResourcesConfig.SPEC) VesselCosts.reload();
    }

    private static void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The vessel goes into both the Ars Nouveau blocks tab and the vanilla functional blocks
        // tab.
        if (event.getTabKey() == CreativeTabRegistry.BLOCKS.getKey()
                || event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModRegistry.SOURCE_VESSEL_ITEM.get());
        }
    }
}

/*
 * Holds the deferred registrations for the vessel: a block, its plain block item and a block
 * entity type bound to that block, all under one id in the mod namespace. The holders resolve only
 * after register has attached the three registers to the mod bus. Calls to get() on them must
 * therefore wait until registration has run.
 */
package fun.dungeon.debauchery.arsresources;

import static fun.dungeon.debauchery.arsresources.ArsReSources.MODID;

import fun.dungeon.debauchery.arsresources.block.SourceVesselBlock;
import fun.dungeon.debauchery.arsresources.block.SourceVesselTile;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModRegistry {

    private ModRegistry() {
    }

    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);

    public static final String SOURCE_VESSEL_ID = "source_vessel";

    /**
     * The block supplier runs during registration and takes its settings from the block's own
     * default properties.
     */
    public static final DeferredBlock<SourceVesselBlock> SOURCE_VESSEL = BLOCKS.register(
            SOURCE_VESSEL_ID,
            () -> new SourceVesselBlock(SourceVesselBlock.defaultVesselProperties()));

    /**
     * The item shares the block's id and places that block.
     */
    public static final DeferredItem<BlockItem> SOURCE_VESSEL_ITEM =
            ITEMS.registerSimpleBlockItem(SOURCE_VESSEL_ID, SOURCE_VESSEL);

    /**
     * This supplier calls SOURCE_VESSEL.get(), so it relies on blocks being registered before
     * block entity types; build(null) passes no data fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SourceVesselTile>> SOURCE_VESSEL_TILE =
            BLOCK_ENTITIES.register(SOURCE_VESSEL_ID,
                    () -> BlockEntityType.Builder.of(SourceVesselTile::new, SOURCE_VESSEL.get()).build(null));

    /**
     * This is called once from the mod constructor; without it, none of the holders above would
     * ever resolve.
     */
    static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
    }
}

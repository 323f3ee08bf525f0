/*
 * Holds one template item in a SourceVesselTile. Using an item on an empty vessel stores a single
 * copy of it, and using an empty hand gives the template back. Breaking the block drops the
 * template. getTicker passes the tile's tick to the game on both sides. The use methods change the
 * tile only on the server but return success on both sides, so the client also shows the use.
 */
package fun.dungeon.debauchery.arsresources.block;

import com.hollingsworth.arsnouveau.common.block.ITickable;

import fun.dungeon.debauchery.arsresources.ModRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SourceVesselBlock extends Block implements EntityBlock {

    public SourceVesselBlock(Properties properties) {
        super(properties);
    }

    // No occlusion: the template floats inside the block's space.
    public static Properties defaultVesselProperties() {
        return Properties.of().strength(2.0F).noOcclusion();
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SourceVesselTile(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the vessel's own tile type gets a ticker, so the cast to ITickable is applied only
        // to that type's tiles. Any other type gets null and is not ticked.
        return type == ModRegistry.SOURCE_VESSEL_TILE.get() ? (lvl, pos, st, tile) -> ((ITickable) tile).tick() : null;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hitResult) {
        // A template already held blocks further use, so a player must empty the vessel before
        // setting a new one. An empty hand falls through to useWithoutItem.
        if (stack.isEmpty() || !(level.getBlockEntity(pos) instanceof SourceVesselTile vessel) || !vessel.getTemplate().isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            vessel.setTemplate(stack.copyWithCount(1));
            // consume leaves the stack alone for a player with infinite materials, so in creative
            // mode a hand of 3 stays 3 while the vessel still gets its copy.
            stack.consume(1, player);
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!(level.getBlockEntity(pos) instanceof SourceVesselTile vessel) || vessel.getTemplate().isEmpty()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            // Slot 0 holds the template. giveItemToPlayer drops it at the player when the
            // inventory has no room.
            ItemHandlerHelper.giveItemToPlayer(player, vessel.removeItemNoUpdate(0));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Drops the template only when the block is replaced by a different block. This must run
        // before super.onRemove, which removes the block entity holding the template.
        Containers.dropContentsOnDestroy(state, newState, level, pos);
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}

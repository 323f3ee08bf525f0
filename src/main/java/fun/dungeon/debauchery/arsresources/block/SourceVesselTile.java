/*
 * Block entity for a block that repeatedly copies one template item into linked inventories,
 * paying for each copy in source drawn from nearby jars. On the server, tick counts up to the
 * configured interval and then calls work. That method checks the template, its cost, the links
 * and a free output, then tops up the internal store from jars. Once the store covers the cost, it
 * inserts one copy and sends a flying item toward that output. Wand connections toggle links and
 * the tooltip reports progress. The single-slot Container view, NBT save and NBT load all share
 * the same template, link list and status.
 */
package fun.dungeon.debauchery.arsresources.block;

import com.hollingsworth.arsnouveau.api.client.ITooltipProvider;
import com.hollingsworth.arsnouveau.api.item.IWandable;
import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;
import com.hollingsworth.arsnouveau.api.source.ISpecialSourceProvider;
import com.hollingsworth.arsnouveau.api.util.SourceUtil;
import com.hollingsworth.arsnouveau.client.particle.ColorPos;
import com.hollingsworth.arsnouveau.client.particle.ParticleColor;
import com.hollingsworth.arsnouveau.common.block.ITickable;
import com.hollingsworth.arsnouveau.common.block.tile.CreativeSourceJarTile;
import com.hollingsworth.arsnouveau.common.capability.SourceStorage;
import com.hollingsworth.arsnouveau.common.entity.EntityFlyingItem;
import com.hollingsworth.arsnouveau.common.util.PortUtil;

import fun.dungeon.debauchery.arsresources.ModRegistry;
import fun.dungeon.debauchery.arsresources.compat.ArsDecoCompat;
import fun.dungeon.debauchery.arsresources.config.ResourcesConfig;
import fun.dungeon.debauchery.arsresources.config.VesselCosts;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SourceVesselTile extends AbstractSourceMachine implements ITickable, IWandable, ITooltipProvider, Container {

    /**
     * Height above the block's bottom centre where the held item sits; produce launches the flying
     * item from this point.
     */
    public static final double ITEM_HEIGHT = 0.78;

    private static final String TEMPLATE_TAG = "template";
    private static final String LINKS_TAG = "links";
    private static final String STATUS_TAG = "status";

    /**
     * Outcome of the last work pass; every value except EMPTY and WORKING counts as paused and is
     * shown in the tooltip.
     */
    public enum Status {
        EMPTY,
        NOT_CONFIGURED,
        NO_LINK,
        OUTPUT_FULL,
        NO_SOURCE,
        WORKING;

        boolean isPaused() {
            return this != EMPTY && this != WORKING;
        }
    }

    /**
     * The item being copied; an empty stack means the vessel is idle.
     */
    private ItemStack template = ItemStack.EMPTY;
    /**
     * Target inventories in link order; findOutput takes the first one with room, so earlier links
     * fill first.
     */
    private final List<BlockPos> linkedInvs = new ArrayList<>();
    private Status status = Status.EMPTY;
    /**
     * Ticks since the last work pass; it is not saved, so it restarts from zero after loading.
     */
    private int tickCounter;

    public SourceVesselTile(BlockPos pos, BlockState state) {
        super(ModRegistry.SOURCE_VESSEL_TILE.get(), pos, state);
    }

    @Override
    protected @NotNull SourceStorage createDefaultStorage() {
        // All three limits are the int maximum, so the store itself never caps how much source can
        // be banked toward a cost.
        return new SourceStorage(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, 0) {
            @Override
            public void onContentsChanged() {
                // Every change to the stored amount calls updateBlock.
                updateBlock();
            }
        };
    }

    @Override
    public void tick() {
        // Only the server does work; client ticks return at once.
        if (!(level instanceof ServerLevel serverLevel)) return;
        // Pre-increment: with an interval of 20, a pass runs on every 20th server tick, after
        // which the counter returns to 0.
        if (++tickCounter < ResourcesConfig.PULL_INTERVAL_TICKS.get()) return;
        tickCounter = 0;
        setStatus(work(serverLevel));
    }

    /**
     * Checks run cheapest first and stop at the first failure, returning the status that names it;
     * a cost of zero or below means the template has no configured price.
     */
    private Status work(ServerLevel serverLevel) {
        if (template.isEmpty()) return Status.EMPTY;

        int cost = VesselCosts.costFor(template);
        if (cost <= 0) return Status.NOT_CONFIGURED;
        if (linkedInvs.isEmpty()) return Status.NO_LINK;

        // Count 1, so each pass makes exactly one item whatever the template's stack size.
        ItemStack copy = template.copyWithCount(1);
        BlockPos output = findOutput(copy);
        // The output is picked before any source is pulled, so a full destination never drains
        // jars.
        if (output == null) return Status.OUTPUT_FULL;

        if (getSource() < cost) {
            // Example: cost 500, banked 200 and SOURCE_PER_PULL 100 give wanted = min(100, 300) =
            // 100. After the pull the bank is 300, still short, so this pass returns WORKING
            // without producing, and later passes keep pulling.
            int wanted = Math.min(ResourcesConfig.SOURCE_PER_PULL.get(), cost - getSource());
            int taken = pullSource(serverLevel, wanted);
            // NO_SOURCE is reported only when nothing at all was taken; a partial pull still
            // counts as progress.
            if (taken <= 0) return Status.NO_SOURCE;
            setSource(getSource() + taken);
        }

        // Rechecked after the pull, since one pull may have closed the gap.
        if (getSource() >= cost) {
            produce(serverLevel, output, copy, cost);
        }
        return Status.WORKING;
    }

    /**
     * Sums the source of providers in range until it covers wanted, then asks SourceUtil to take
     * that much. It returns the requested amount on success and 0 otherwise.
     */
    private int pullSource(ServerLevel serverLevel, int wanted) {
        int range = ResourcesConfig.JAR_RANGE.get();
        long available = 0;
        for (ISpecialSourceProvider provider : SourceUtil.canTakeSource(worldPosition, serverLevel, range)) {
            // A creative jar can cover any request on its own
            if (provider.getSource() instanceof CreativeSourceJarTile) {
                available = wanted;
                break;
            }
            available += provider.getSource().getSource();
            // Stops early once enough is found; for example, wanted 100 with jars holding 60 and
            // 70 stops after the second, at 130.
            if (available >= wanted) break;
        }
        // Clamped to wanted, so the long sum never overflows the cast; if jars hold less, only
        // what they hold is requested (wanted 100 with 40 available requests 40).
        int request = (int) Math.min(wanted, available);
        if (request <= 0) return 0;
        // A non-null result from the helper is treated as taking the full request.
        return SourceUtil.takeSourceMultipleWithParticles(worldPosition, serverLevel, range, request) != null ? request : 0;
    }

    private void produce(ServerLevel serverLevel, BlockPos output, ItemStack copy, int cost) {
        IItemHandler handler = handlerAt(output);
        if (handler == null) return;
        // The stack has count 1, so a non-empty leftover means nothing went in, and no cost is
        // charged.
        ItemStack leftover = ItemHandlerHelper.insertItemStacked(handler, copy.copy(), false);
        if (!leftover.isEmpty()) return;

        // The cost is deducted only after the insert has succeeded.
        setSource(getSource() - cost);
        ParticleColor color = particleColor();
        Vec3 from = Vec3.atBottomCenterOf(worldPosition).add(0, ITEM_HEIGHT, 0);
        Vec3 to = Vec3.atCenterOf(output);
        // The item is already in the inventory at this point; the flying item entity carries the
        // copy from the vessel's item height to the output's centre, tinted by particleColor.
        EntityFlyingItem flying = new EntityFlyingItem(serverLevel, from, to, color.getRedInt(), color.getGreenInt(), color.getBlueInt());
        flying.setStack(copy);
        serverLevel.addFreshEntity(flying);
    }

    /**
     * Returns the first loaded linked position whose handler would take the whole copy in a
     * simulated insert (the true flag), or null if none would. Unloaded positions are skipped
     * rather than queried.
     */
    private @Nullable BlockPos findOutput(ItemStack copy) {
        for (BlockPos pos : linkedInvs) {
            if (!level.isLoaded(pos)) continue;
            IItemHandler handler = handlerAt(pos);
            if (handler == null) continue;
            if (ItemHandlerHelper.insertItemStacked(handler, copy.copy(), true).isEmpty()) {
                return pos;
            }
        }
        return null;
    }

    private @Nullable IItemHandler handlerAt(BlockPos pos) {
        // A null side asks for the block's side-independent item handler.
        return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
    }

    private ParticleColor particleColor() {
        // Uses the dye colour that ArsDecoCompat reports for this vessel, or Ars Nouveau's default
        // particle colour when it reports none.
        return ArsDecoCompat.dyeColor(this)
                .map(dye -> ParticleColor.fromInt(dye.getTextureDiffuseColor()))
                .orElseGet(ParticleColor::defaultParticleColor);
    }

    private void setStatus(Status newStatus) {
        // Skips updateBlock when the status is unchanged, so steady passes do not resend the block
        // on every interval.
        if (status != newStatus) {
            status = newStatus;
            updateBlock();
        }
    }

    public Status getStatus() {
        return status;
    }

    public ItemStack getTemplate() {
        return template;
    }

    /**
     * Replacing or removing an existing template wipes the banked source, so source paid toward
     * one item never carries over to another; inserting into an empty vessel keeps whatever is
     * stored. The counter restarts, and the status is set directly to WORKING until the next pass
     * checks it.
     */
    public void setTemplate(ItemStack stack) {
        if (!template.isEmpty()) {
            getSourceStorage().setSource(0);
        }
        template = stack;
        tickCounter = 0;
        status = stack.isEmpty() ? Status.EMPTY : Status.WORKING;
        updateBlock();
    }

    /**
     * The first and last wand connections both toggle the stored position as a link.
     */
    @Override
    public Result onFirstConnection(@Nullable GlobalPos storedPos, @Nullable Direction face,
                                    @Nullable LivingEntity storedEntity, Player player) {
        return toggleLink(storedPos, player);
    }

    @Override
    public Result onLastConnection(@Nullable GlobalPos storedPos, @Nullable Direction face,
                                   @Nullable LivingEntity storedEntity, Player player) {
        return toggleLink(storedPos, player);
    }

    /**
     * Rejects, in this order: no target or level, another dimension, the vessel itself, a block
     * without an item handler, and a target beyond LINK_RANGE. Otherwise it links the position, or
     * unlinks it if it is already linked.
     */
    private Result toggleLink(@Nullable GlobalPos target, Player player) {
        if (target == null || level == null || !target.dimension().equals(level.dimension())) return Result.FAIL;
        // immutable() keeps the stored position from changing if the caller passed a mutable one.
        BlockPos pos = target.pos().immutable();
        if (pos.equals(worldPosition)) return Result.FAIL;
        if (handlerAt(pos) == null) {
            PortUtil.sendMessage(player, Component.translatable("resources.vessel.not_inventory"));
            return Result.FAIL;
        }
        int range = ResourcesConfig.LINK_RANGE.get();
        // closerThan is a strict distance check, so the extra 0.5 admits a block exactly range
        // away; with range 8, a block 8 along one axis passes because 8 < 8.5.
        if (!pos.closerThan(worldPosition, range + 0.5)) {
            PortUtil.sendMessage(player, Component.translatable("resources.vessel.too_far", range));
            return Result.FAIL;
        }
        // remove returns true only for an existing link, so the same wand action unlinks it and
        // the list never holds duplicates.
        if (linkedInvs.remove(pos)) {
            PortUtil.sendMessage(player, Component.translatable("resources.vessel.removed"));
        } else {
            linkedInvs.add(pos);
            PortUtil.sendMessage(player, Component.translatable("resources.vessel.bound"));
        }
        updateBlock();
        return Result.SUCCESS;
    }

    @Override
    public Result onClearConnections(Player player) {
        // NONE when there is nothing to clear, so no message is sent.
        if (linkedInvs.isEmpty()) return Result.NONE;
        linkedInvs.clear();
        PortUtil.sendMessage(player, Component.translatable("resources.vessel.cleared"));
        updateBlock();
        return Result.CLEAR;
    }

    @Override
    public List<ColorPos> getWandHighlight(List<ColorPos> list) {
        for (BlockPos pos : linkedInvs) {
            list.add(ColorPos.centered(pos, ParticleColor.FROM_HIGHLIGHT));
        }
        return list;
    }

    @Override
    public void getTooltip(List<Component> tooltip) {
        if (template.isEmpty()) {
            tooltip.add(Component.translatable("resources.vessel.tooltip.empty"));
            return;
        }
        tooltip.add(Component.translatable("resources.vessel.tooltip.copying", template.getHoverName()));
        int cost = VesselCosts.costFor(template);
        if (cost > 0) {
            // The shown amount is capped at the cost; for example, 900 banked against a cost of
            // 500 reads as 500 of 500.
            tooltip.add(Component.translatable("resources.vessel.tooltip.source", Math.min(getSource(), cost), cost));
        }
        tooltip.add(Component.translatable("resources.vessel.tooltip.links", linkedInvs.size()));
        if (status.isPaused()) {
            // The lower-cased status name forms the key suffix; for example, NO_SOURCE reads
            // resources.vessel.status.no_source.
            tooltip.add(Component.translatable("resources.vessel.status." + status.name().toLowerCase(Locale.ROOT))
                    .withStyle(ChatFormatting.GOLD));
        }
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        // An empty template writes no key, and loadAdditional reads a missing key as empty.
        if (!template.isEmpty()) {
            tag.put(TEMPLATE_TAG, template.save(registries));
        }
        ListTag links = new ListTag();
        for (BlockPos pos : linkedInvs) {
            // Each link is packed into one long with asLong and unpacked with BlockPos.of on load.
            links.add(LongTag.valueOf(pos.asLong()));
        }
        tag.put(LINKS_TAG, links);
        tag.putString(STATUS_TAG, status.name());
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        // A template that fails to parse loads as empty.
        template = tag.contains(TEMPLATE_TAG)
                ? ItemStack.parse(registries, tag.getCompound(TEMPLATE_TAG)).orElse(ItemStack.EMPTY)
                : ItemStack.EMPTY;
        // Cleared first, so loading into a live entity replaces its links rather than appending to
        // them.
        linkedInvs.clear();
        // getList returns an empty list when the key is missing or holds another element type, so
        // such data loads with no links.
        for (Tag entry : tag.getList(LINKS_TAG, Tag.TAG_LONG)) {
            linkedInvs.add(BlockPos.of(((LongTag) entry).getAsLong()));
        }
        try {
            // A missing status reads as an empty string, which valueOf rejects, so the fallback
            // derives the status from the template.
            status = Status.valueOf(tag.getString(STATUS_TAG));
        } catch (IllegalArgumentException e) {
            status = template.isEmpty() ? Status.EMPTY : Status.WORKING;
        }
    }

    /**
     * The Container view exposes the template as slot 0 with a one-item limit; other slots read as
     * empty and writes to them are ignored.
     */
    @Override
    public int getContainerSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return template.isEmpty();
    }

    @Override
    public @NotNull ItemStack getItem(int slot) {
        return slot == 0 ? template : ItemStack.EMPTY;
    }

    @Override
    public @NotNull ItemStack removeItem(int slot, int amount) {
        // The amount is ignored; the whole template is taken through setTemplate, which wipes the
        // bank and updates the block.
        return removeItemNoUpdate(slot);
    }

    @Override
    public @NotNull ItemStack removeItemNoUpdate(int slot) {
        if (slot != 0 || template.isEmpty()) return ItemStack.EMPTY;
        ItemStack removed = template;
        setTemplate(ItemStack.EMPTY);
        return removed;
    }

    @Override
    public void setItem(int slot, @NotNull ItemStack stack) {
        if (slot == 0) setTemplate(stack);
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // Only the template is dropped here; the bank, status and counter are kept, and no block
        // update is sent.
        template = ItemStack.EMPTY;
    }
}

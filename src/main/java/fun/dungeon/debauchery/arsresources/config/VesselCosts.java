/*
 * Turns the configured cost strings into two lookup tables, a map for exact items and an ordered
 * list for tags, and answers cost queries from them. reload parses and checks each entry, drops
 * bad ones with a warning, then swaps in both tables. costFor reads whichever tables are current
 * and returns -1 for anything not covered.
 */
package fun.dungeon.debauchery.arsresources.config;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

/**
 * Resolves an item to its source cost from the {@code costs} config list.
 * The lookup tables are rebuilt by {@link #reload()}; tags that don't exist
 * in the current modpack never match anything.
 */
public final class VesselCosts {

    private static final Logger LOGGER = LogUtils.getLogger();

    private record TagCost(TagKey<Item> tag, int cost) {}

    /**
     * Each table is replaced whole rather than edited, and volatile makes the new table visible to
     * other threads. Both start empty, so every cost is -1 until reload runs.
     */
    private static volatile Map<Item, Integer> itemCosts = Map.of();
    private static volatile List<TagCost> tagCosts = List.of();

    private VesselCosts() {
    }

    /**
     * @return the source cost for the stack, or {@code -1} if the vessel cannot
     *         copy it
     */
    public static int costFor(ItemStack stack) {
        if (stack.isEmpty()) {
            return -1;
        }
        // The exact item entry is checked first, so it overrides any tag that also contains the
        // item.
        Integer exact = itemCosts.get(stack.getItem());
        if (exact != null) {
            return exact;
        }
        // Tags are tried in config order and the first match wins.
        for (TagCost tagCost : tagCosts) {
            if (stack.is(tagCost.tag())) {
                return tagCost.cost();
            }
        }
        return -1;
    }

    public static void reload() {
        Map<Item, Integer> items = new HashMap<>();
        List<TagCost> tags = new ArrayList<>();
        for (String entry : ResourcesConfig.COSTS.get()) {
            // Splits on the last '=': for "#c:ingots/iron=5000" the key is "#c:ingots/iron" and
            // the cost is 5000. eq is -1 with no '=' and 0 with an empty key, and both are
            // rejected.
            int eq = entry.lastIndexOf('=');
            if (eq <= 0) {
                LOGGER.warn("Ignoring Source Vessel cost entry '{}': expected <item or #tag>=<source>", entry);
                continue;
            }
            String key = entry.substring(0, eq).trim();
            int cost;
            try {
                cost = Integer.parseInt(entry.substring(eq + 1).trim());
            } catch (NumberFormatException e) {
                LOGGER.warn("Ignoring Source Vessel cost entry '{}': cost is not a number", entry);
                continue;
            }
            if (cost <= 0) {
                LOGGER.warn("Ignoring Source Vessel cost entry '{}': cost must be positive", entry);
                continue;
            }
            boolean isTag = key.startsWith("#");
            ResourceLocation id = ResourceLocation.tryParse(isTag ? key.substring(1) : key);
            if (id == null) {
                LOGGER.warn("Ignoring Source Vessel cost entry '{}': invalid id", entry);
                continue;
            }
            if (isTag) {
                tags.add(new TagCost(TagKey.create(Registries.ITEM, id), cost));
            } else {
                Optional<Item> item = BuiltInRegistries.ITEM.getOptional(id);
                if (item.isEmpty()) {
                    LOGGER.warn("Ignoring Source Vessel cost entry '{}': unknown item", entry);
                    continue;
                }
                // putIfAbsent keeps the first entry when an item is listed twice.
                items.putIfAbsent(item.get(), cost);
            }
        }
        itemCosts = Map.copyOf(items);
        tagCosts = List.copyOf(tags);
        LOGGER.info("Source Vessel: loaded {} item and {} tag costs", items.size(), tags.size());
    }

    /** Config validator: accepts strings with a non-empty key before an '='. */
    static boolean isValidEntry(Object o) {
        return o instanceof String s && s.indexOf('=') > 0;
    }
}

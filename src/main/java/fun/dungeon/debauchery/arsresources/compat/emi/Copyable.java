package fun.dungeon.debauchery.arsresources.compat.emi;

import net.minecraft.world.item.Item;

/** An item paired with its resolved source cost, used to order the EMI page. */
record Copyable(Item item, int cost) {}

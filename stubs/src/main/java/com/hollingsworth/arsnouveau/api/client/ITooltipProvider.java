// Stand-in for Ars Nouveau's ITooltipProvider: the lines shown when a player looks at a block.
package com.hollingsworth.arsnouveau.api.client;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface ITooltipProvider {
    void getTooltip(List<Component> tooltip);
}

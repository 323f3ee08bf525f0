// Stand-in for Ars Nouveau's ITooltipProvider.
package com.hollingsworth.arsnouveau.api.client;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface ITooltipProvider {
  void getTooltip(List<Component> tooltip);
}

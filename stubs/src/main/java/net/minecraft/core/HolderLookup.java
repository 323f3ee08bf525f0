// Stand-in for Minecraft's HolderLookup: the registry access passed through save and load.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}

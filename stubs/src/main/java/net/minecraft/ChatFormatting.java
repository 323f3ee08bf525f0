// Stand-in for Minecraft's ChatFormatting: a text style.
package net.minecraft;

public enum ChatFormatting {
    GOLD
}

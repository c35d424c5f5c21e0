// Stand-in for the game's CreativeModeTab: tabs are known here only by their keys.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {
    }
}

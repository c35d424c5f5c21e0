// Stand-in for the game's InteractionResult: the outcome of using an item.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    FAIL,
    PASS
}

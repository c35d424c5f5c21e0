// Stand-in for the game's DataComponentType: the name of a kind of item data.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}

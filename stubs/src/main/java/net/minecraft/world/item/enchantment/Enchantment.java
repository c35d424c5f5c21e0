// Stand-in for the game's Enchantment: enchantments are known here only by their keys.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
    private Enchantment() {
    }
}

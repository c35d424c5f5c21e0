/*
 * Defines registry keys for the three mod enchantments in the "overcharged_items" namespace. It
 * also looks up an enchantment's level on a stack by key instead of by holder.
 */
package com.example.overchargeditems.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public final class EnchantmentUtil {
    public static final ResourceKey<Enchantment> DANCE_OF_PROTECTION = key("dance_of_protection");
    public static final ResourceKey<Enchantment> DANCE_OF_FIRE_PROTECTION = key("dance_of_fire_protection");
    public static final ResourceKey<Enchantment> DANCE_OF_BLAST_PROTECTION = key("dance_of_blast_protection");

    private EnchantmentUtil() {
    }

    private static ResourceKey<Enchantment> key(String path) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("overcharged_items", path));
    }

    /**
     * Matches holders by their registry key, because callers hold only the key. It returns the
     * first match's level, or 0 when the enchantment is absent or the stack has none.
     */
    public static int getLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
        for (Holder<Enchantment> holder : stack.getEnchantments().keySet()) {
            // Holders with no registry key give an empty Optional and are skipped.
            if (holder.unwrapKey().isPresent() && holder.unwrapKey().get().equals(enchantment)) {
                return stack.getEnchantments().getLevel(holder);
            }
        }

        return 0;
    }
}

/*
 * Reads the three "dance" enchantment levels from a stack and turns them into a flight-speed
 * multiplier and a damage reduction. Both apply only to the overcharged chestplate, and any other
 * item gets the neutral values 1.0 and 0.0.
 */
package com.example.overchargeditems.enchantment;

import com.example.overchargeditems.item.ModItems;
import com.example.overchargedlib.enchantment.effect.FlightSpeedEffect;
import com.example.overchargedlib.enchantment.effect.ProtectionEffect;

import net.minecraft.world.item.ItemStack;

public final class DanceOfProtectionManager {
    private DanceOfProtectionManager() {
    }

    public static int getProtectionLevel(ItemStack stack) {
        return EnchantmentUtil.getLevel(stack, EnchantmentUtil.DANCE_OF_PROTECTION);
    }

    public static int getFireProtectionLevel(ItemStack stack) {
        return EnchantmentUtil.getLevel(stack, EnchantmentUtil.DANCE_OF_FIRE_PROTECTION);
    }

    public static int getBlastProtectionLevel(ItemStack stack) {
        return EnchantmentUtil.getLevel(stack, EnchantmentUtil.DANCE_OF_BLAST_PROTECTION);
    }

    public static double getFlightMultiplier(ItemStack stack) {
        if (!stack.is(ModItems.OVERCHARGED_CHESTPLATE)) {
            return 1.0;
        }

        int prot = getProtectionLevel(stack);
        int fire = getFireProtectionLevel(stack);
        int blast = getBlastProtectionLevel(stack);

        // The highest of the three levels drives flight speed. For example, protection 1, fire 3
        // and blast 2 pass level 3 with a 0.10 step.
        int level = Math.max(prot, Math.max(fire, blast));

        return FlightSpeedEffect.multiplier(level, 0.10);
    }

    public static double getProtectionReduction(ItemStack stack) {
        if (!stack.is(ModItems.OVERCHARGED_CHESTPLATE)) {
            return 0.0;
        }

        // Only plain protection counts toward the reduction; the fire and blast levels are ignored
        // here.
        int level = getProtectionLevel(stack);
        return ProtectionEffect.reduction(level, 0.08);
    }
}

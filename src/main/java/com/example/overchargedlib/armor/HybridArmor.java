package com.example.overchargedlib.armor;

import net.minecraft.world.item.ItemStack;

/** Armour that can also work as an elytra. */
public interface HybridArmor {
    boolean providesElytraFlight(ItemStack stack);

    boolean providesFlightBoost(ItemStack stack);

    double flightBoostStrength();
}

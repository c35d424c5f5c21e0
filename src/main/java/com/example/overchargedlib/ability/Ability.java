/*
 * An ability that AbilityManager keys by id and puts on cooldown after each run.
 */
package com.example.overchargedlib.ability;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Ability {
    String id();

    /** In ticks. */
    int cooldown();

    void activate(Player player, ItemStack stack);
}

/*
 * Defines a chestplate item that tells the HybridArmor hooks it gives elytra flight and a flight
 * boost of strength 1.15. When used from the main hand, it runs one of two ChestplateAbilities on
 * the server side.
 */
package com.example.overchargeditems.item;

import com.example.overchargeditems.ability.ChestplateAbilities;
import com.example.overchargedlib.armor.HybridArmor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class OverchargedChestplate extends Item implements HybridArmor {
    public OverchargedChestplate(Properties properties) {
        super(properties);
    }

    @Override
    public boolean providesElytraFlight(ItemStack stack) {
        return true;
    }

    @Override
    public boolean providesFlightBoost(ItemStack stack) {
        return true;
    }

    @Override
    public double flightBoostStrength() {
        return 1.15;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand interactionHand) {
        // Off-hand use passes, so the item in the other hand can handle the click instead.
        if (interactionHand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        // Abilities run only on the server, where the world state that matters is changed.
        if (!level.isClientSide()) {
            // As with the weapons, sneaking picks the second ability.
            if (player.isShiftKeyDown()) {
                ChestplateAbilities.sonicBoom(player, player.getItemInHand(interactionHand));
            } else {
                ChestplateAbilities.activateBoost(player, player.getItemInHand(interactionHand));
            }
        }

        // Both sides return SUCCESS for main-hand use, so the client shows the use animation even
        // though it runs no ability.
        return InteractionResult.SUCCESS;
    }
}

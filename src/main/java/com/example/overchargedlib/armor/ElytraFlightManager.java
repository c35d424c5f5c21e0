package com.example.overchargedlib.armor;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class ElytraFlightManager {
    private ElytraFlightManager() {
    }

    /** Adds the look vector times the strength to the player's velocity, when the chestplate gives a boost. */
    public static void boost(Player player, ItemStack chestplate, double strength) {
        if (!(chestplate.getItem() instanceof HybridArmor armor) || !armor.providesFlightBoost(chestplate)) {
            return;
        }
        Vec3 push = player.getLookAngle().scale(strength);
        player.push(push.x, push.y, push.z);
        player.hurtMarked = true;
    }
}

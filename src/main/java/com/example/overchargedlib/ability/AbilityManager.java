package com.example.overchargedlib.ability;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class AbilityManager {
    private static final Map<String, Ability> ABILITIES = new HashMap<>();

    private AbilityManager() {
    }

    public static void register(Ability ability) {
        ABILITIES.put(ability.id(), ability);
    }

    /**
     * An unknown id, or a player still cooling down from it, does nothing. Otherwise the ability runs and the
     * player is put on its cooldown.
     */
    public static void activate(String id, Player player, ItemStack stack) {
        Ability ability = ABILITIES.get(id);
        if (ability == null || CooldownManager.isOnCooldown(player, id)) {
            return;
        }
        ability.activate(player, stack);
        CooldownManager.setCooldown(player, id, ability.cooldown());
    }
}

package com.example.overchargedlib.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/**
 * Cooldowns per player and ability id, kept as the game time at which they end, so nothing has to tick them.
 */
public final class CooldownManager {
    private static final Map<UUID, Map<String, Long>> ENDS = new HashMap<>();

    private CooldownManager() {
    }

    public static void setCooldown(Player player, String id, int ticks) {
        ENDS.computeIfAbsent(player.getUUID(), uuid -> new HashMap<>()).put(id, player.level().getGameTime() + ticks);
    }

    public static boolean isOnCooldown(Player player, String id) {
        Long end = ENDS.getOrDefault(player.getUUID(), Map.of()).get(id);
        return end != null && player.level().getGameTime() < end;
    }
}

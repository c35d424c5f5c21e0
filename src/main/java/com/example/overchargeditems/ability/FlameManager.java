/*
 * Tracks empowered players as remaining ticks keyed by UUID. empower sets the count, tick counts
 * it down each server tick, and onArrowHit makes an explosion when the owner of an arriving arrow
 * is still in the map.
 */
package com.example.overchargeditems.ability;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;

public final class FlameManager {
    private static final Map<UUID, Integer> EMPOWERED = new HashMap<>();

    private FlameManager() {
    }

    public static void empower(Player player, int ticks) {
        // Replaces any remaining time instead of adding to it.
        EMPOWERED.put(player.getUUID(), ticks);
    }

    public static boolean isEmpowered(Player player) {
        return EMPOWERED.containsKey(player.getUUID());
    }

    public static void tick(ServerLevel level) {
        Iterator<Map.Entry<UUID, Integer>> iterator = EMPOWERED.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            int remaining = entry.getValue() - 1;
            // With empower(player, 100), the stored value is 99 after the first tick and 1 after
            // the 99th. The entry is removed on the 100th tick.
            if (remaining <= 0) {
                iterator.remove();
                continue;
            }
            entry.setValue(remaining);
        }
    }

    public static void onArrowHit(ServerLevel level, AbstractArrow arrow, LivingEntity hit) {
        // Arrows without a player owner, such as those shot by skeletons or dispensers, never
        // explode.
        if (!(arrow.getOwner() instanceof Player player)) {
            return;
        }
        // Empowerment is checked when the arrow lands, not when it was shot. An arrow fired before
        // the effect ends but landing after it does not explode.
        if (!isEmpowered(player)) {
            return;
        }
        // The explosion is at the arrow's position with power 2.5 and is attributed to the
        // shooting player.
        level.explode(player, arrow.getX(), arrow.getY(), arrow.getZ(), 2.5F, Level.ExplosionInteraction.MOB);
        level.sendParticles(ParticleTypes.FLAME, arrow.getX(), arrow.getY(), arrow.getZ(), 60, 1.0, 1.0, 1.0, 0.15);
    }
}

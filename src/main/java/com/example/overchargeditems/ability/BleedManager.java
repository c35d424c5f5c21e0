/*
 * Gives targets damage over time, keyed by the target's UUID. apply records a bleed, and tick
 * counts it down and deals the stored damage every 20 ticks on behalf of the source player.
 */
package com.example.overchargeditems.ability;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class BleedManager {
    private static final Map<UUID, BleedData> BLEEDS = new HashMap<>();

    private BleedManager() {
    }

    public static void apply(LivingEntity target, Player source, int duration, float damage) {
        // A second apply on the same target replaces its running bleed instead of stacking, which
        // resets both the duration and the damage.
        BLEEDS.put(target.getUUID(), new BleedData(target, source, duration, damage));
    }

    public static void tick(ServerLevel level) {
        Iterator<Map.Entry<UUID, BleedData>> iterator = BLEEDS.entrySet().iterator();
        while (iterator.hasNext()) {
            BleedData bleed = iterator.next().getValue();
            // Dead targets are dropped at once, and expired bleeds are dropped on the tick after
            // their last hit.
            if (!bleed.target.isAlive() || bleed.ticks <= 0) {
                iterator.remove();
                continue;
            }
            bleed.ticks--;
            // The check runs after the decrement. For example, a duration of 60 deals hits when
            // ticks reaches 40, 20 and 0, three hits in all. A duration of 30 hits only at 20 and
            // 0.
            if (bleed.ticks % 20 == 0) {
                // Each hit is credited as a player attack by the source, so it counts as that
                // player's damage.
                bleed.target.hurt(bleed.source.damageSources().playerAttack(bleed.source), bleed.damage);
            }
        }
    }

    private static class BleedData {
        private final LivingEntity target;
        private final Player source;
        private int ticks;
        private final float damage;

        private BleedData(LivingEntity target, Player source, int ticks, float damage) {
            this.target = target;
            this.source = source;
            this.ticks = ticks;
            this.damage = damage;
        }
    }
}

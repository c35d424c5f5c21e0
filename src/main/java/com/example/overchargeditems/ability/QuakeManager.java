/*
 * Turns an armed player's next landing into an area shockwave. arm stores a tick budget under the
 * player's UUID and replaces any earlier one. Each tick call counts that budget down and tests
 * whether the player is on the ground and not rising faster than 0.1. The shockwave fires once on
 * landing, and the entry is removed on landing or when the budget runs out. Entries whose player
 * is not found in the given level are dropped.
 */
package com.example.overchargeditems.ability;

import com.example.overchargedlib.combat.KnockbackHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class QuakeManager {
    private static final Map<UUID, Integer> ARMED = new HashMap<>();

    private QuakeManager() {}

    public static void arm(Player player, int ticks) {
        ARMED.put(player.getUUID(), ticks);
    }

    public static void tick(ServerLevel level) {
        Iterator<Map.Entry<UUID, Integer>> iterator = ARMED.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            Player player = level.getPlayerByUUID(entry.getKey());
            if (player == null) {
                iterator.remove();
                continue;
            }

            int left = entry.getValue() - 1;
            // Landing is tested on the very first call too, so arming a player who is already
            // standing fires at once. With ticks 3 the player is checked on three calls; the third
            // brings left to 0 and disarms if the player is still airborne.
            boolean landed = player.onGround() && player.getDeltaMovement().y <= 0.1;
            if (landed) {
                shockwave(level, player);
                iterator.remove();
            } else if (left <= 0) {
                iterator.remove();
            } else {
                entry.setValue(left);
            }
        }
    }

    private static void shockwave(ServerLevel level, Player player) {
        Vec3 origin = player.position();
        double radius = 10.0;
        // The box is only a coarse query, and the distance check below trims it to a sphere of
        // radius 10 around the player.
        AABB area = player.getBoundingBox().inflate(radius);
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, area, e -> e != player && e.isAlive());

        for (LivingEntity entity : targets) {
            double distance = entity.distanceTo(player);
            if (distance > radius) {
                continue;
            }

            // Damage falls by 1.7 per block from 22 at the centre: 5 blocks gives 13.5 and 10
            // blocks gives exactly 5, so the 5.0 floor only matters at the edge.
            float damage = (float) Math.max(5.0, 22.0 - (distance * 1.7));
            entity.hurt(player.damageSources().playerAttack(player), damage);

            Vec3 push = entity.position().subtract(origin);
            // An entity standing exactly at the origin gives no direction to push along, so it
            // takes the damage but no knockback.
            if (push.lengthSqr() > 0.0) {
                KnockbackHelper.knockback(entity, push, 1.4);
            }
        }

        level.sendParticles(ParticleTypes.CLOUD, origin.x, origin.y + 0.1, origin.z, 150, 10.0, 0.2, 10.0, 0.15);
    }
}

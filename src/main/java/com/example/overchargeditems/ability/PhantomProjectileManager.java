/*
 * Moves straight-line damaging projectiles that exist only as data, with no entity behind them.
 * spawn adds one to a static list shared by every caller. Each tick call steps every listed
 * projectile 2.5 blocks along its unit direction and checks the swept box for a living target. It
 * then either deals the hit and drops the projectile, or draws it and saves the new position and
 * distance.
 */
package com.example.overchargeditems.ability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class PhantomProjectileManager {
    private static final List<ProjectileData> PROJECTILES = new ArrayList<>();

    private PhantomProjectileManager() {}

    public static void spawn(Player owner, Vec3 position, Vec3 direction, double maxDistance) {
        // Normalising keeps each step exactly 2.5 blocks long whatever length the caller's
        // direction had, and the distance traveled starts at zero.
        PROJECTILES.add(new ProjectileData(owner, position, direction.normalize(), maxDistance, 0));
    }

    public static void tick(ServerLevel level) {
        Iterator<ProjectileData> iterator = PROJECTILES.iterator();
        while (iterator.hasNext()) {
            ProjectileData data = iterator.next();
            Vec3 from = data.position;
            Vec3 to = from.add(data.direction.scale(2.5));
            double traveled = data.traveled + 2.5;

            // The box spans the whole segment plus half a block on each side, so a target passed
            // over between two ticks is still caught.
            AABB area = new AABB(from, to).inflate(0.5);
            List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, area, e -> e != data.owner && e.isAlive());
            boolean hit = false;
            // Only the first entity the query returns is hurt, and the break limits each
            // projectile to a single hit.
            for (LivingEntity entity : targets) {
                entity.hurt(data.owner.damageSources().playerAttack(data.owner), 10.0F);
                hit = true;
                break;
            }

            // The end check runs after the hit check, so the last segment can still hit. For
            // example, with maxDistance 10 the projectile moves on three ticks, to 2.5, 5 and 7.5.
            // On the fourth tick it sweeps from 7.5 to 10 and is then removed without particles.
            if (hit || traveled >= data.maxDistance) {
                iterator.remove();
                continue;
            }

            level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, to.x, to.y, to.z, 3, 0, 0, 0, 0.01);
            data.position = to;
            data.traveled = traveled;
        }
    }

    private static class ProjectileData {
        private final Player owner;
        private Vec3 position;
        private final Vec3 direction;
        private final double maxDistance;
        private double traveled;

        private ProjectileData(Player owner, Vec3 position, Vec3 direction, double maxDistance, double traveled) {
            this.owner = owner;
            this.position = position;
            this.direction = direction;
            this.maxDistance = maxDistance;
            this.traveled = traveled;
        }
    }
}

/*
 * Simulates meteors as moving points rather than entities. spawn queues one, and each tick moves
 * it 1.4 blocks toward its fixed target with a particle trail. Once it is within 2 blocks it
 * strikes the target point and is removed. Impact deals tiered direct damage credited to the owner
 * and then a separate explosion.
 */
package com.example.overchargeditems.ability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class MeteorManager {
    private static final List<MeteorData> METEORS = new ArrayList<>();

    private MeteorManager() {
    }

    public static void spawn(Player owner, Vec3 start, Vec3 target) {
        METEORS.add(new MeteorData(owner, start, target));
    }

    public static void tick(ServerLevel level) {
        Iterator<MeteorData> iterator = METEORS.iterator();
        while (iterator.hasNext()) {
            MeteorData meteor = iterator.next();
            Vec3 direction = meteor.target.subtract(meteor.position);
            double distance = direction.length();
            // The target is fixed, so the path is a straight line. For a start 20 blocks away, the
            // distance checked on the k-th tick is 20 − 1.4(k−1). It first drops to 2 or below on
            // tick 14, at 1.8 blocks.
            if (distance <= 2.0) {
                // The impact happens at the exact target, not at the meteor's current position up
                // to 2 blocks short.
                impact(level, meteor.owner, meteor.target);
                iterator.remove();
                continue;
            }
            direction = direction.normalize();
            meteor.position = meteor.position.add(direction.scale(1.4));
            level.sendParticles(ParticleTypes.FLAME, meteor.position.x, meteor.position.y, meteor.position.z, 10, 0.3, 0.3, 0.3, 0.04);
            level.sendParticles(ParticleTypes.SMOKE, meteor.position.x, meteor.position.y, meteor.position.z, 5, 0.2, 0.2, 0.2, 0.02);
        }
    }

    private static void impact(ServerLevel level, Player owner, Vec3 position) {
        // A 10 × 8 × 10 box centred on the impact point, shorter vertically than horizontally.
        AABB area = new AABB(position.x - 5.0, position.y - 4.0, position.z - 5.0, position.x + 5.0, position.y + 4.0, position.z + 5.0);
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area, e -> e != owner && e.isAlive())) {
            double distance = entity.distanceToSqr(position.x, position.y, position.z);
            // Compares squared distance from the entity's position, so 9.0 means within 3 blocks,
            // which takes 30 damage. Anything else in the box takes 18, out to about 8.1 blocks at
            // its corners.
            float damage = distance <= 9.0 ? 30.0F : 18.0F;
            entity.hurt(owner.damageSources().playerAttack(owner), damage);
        }
        // The explosion has no source entity, so its damage is not credited to the owner the way
        // the direct hits above are.
        level.explode(null, position.x, position.y, position.z, 3.0F, Level.ExplosionInteraction.MOB);
        level.sendParticles(ParticleTypes.EXPLOSION, position.x, position.y, position.z, 5, 1.0, 1.0, 1.0, 0.0);
    }

    private static class MeteorData {
        private final Player owner;
        private Vec3 position;
        private final Vec3 target;

        private MeteorData(Player owner, Vec3 position, Vec3 target) {
            this.owner = owner;
            this.position = position;
            this.target = target;
        }
    }
}

/*
 * Keeps a timed slowing field around each player who started one. start stores the player, a tick
 * count and a radius under the player's UUID. Each tick call counts every field down and pulses on
 * every fifth remaining count. On a pulse, nearby living creatures get slowness and a chance of a
 * small hit, and sparks mark the field's area. A field ends once its count is spent or its player
 * is no longer alive.
 */
package com.example.overchargeditems.ability;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public final class StaticFieldManager {
    private static final Map<UUID, FieldData> FIELDS = new HashMap<>();

    private StaticFieldManager() {}

    public static void start(Player player, int ticks, double radius) {
        FIELDS.put(player.getUUID(), new FieldData(player, ticks, radius));
    }

    public static void tick(ServerLevel level) {
        Iterator<Map.Entry<UUID, FieldData>> iterator = FIELDS.entrySet().iterator();
        while (iterator.hasNext()) {
            FieldData data = iterator.next().getValue();
            // A field whose count reached zero on the previous call is removed here, one call
            // after its last pulse.
            if (!data.player.isAlive() || data.ticks <= 0) {
                iterator.remove();
                continue;
            }

            data.ticks--;
            // Decrementing before the test makes pulses fall on remaining counts 155, 150 and so
            // on down to 0 for a 160-tick field, 32 pulses in all.
            if (data.ticks % 5 != 0) {
                continue;
            }

            AABB area = data.player.getBoundingBox().inflate(data.radius);
            List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area, e -> e != data.player && e.isAlive());
            for (LivingEntity entity : entities) {
                // Slowness lasts 15 ticks at amplifier 3 and is reapplied every 5 ticks. It
                // therefore holds while a creature stays inside and wears off within 15 ticks
                // after it leaves.
                entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 15, 3));
                // Each creature rolls separately on every pulse, with a 15 percent chance of
                // taking 3 damage.
                if (level.getRandom().nextFloat() < 0.15F) {
                    entity.hurt(data.player.damageSources().playerAttack(data.player), 3.0F);
                    level.sendParticles(ParticleTypes.ELECTRIC_SPARK, entity.getX(), entity.getY() + 1.0, entity.getZ(), 12, 0.3, 0.5, 0.3, 0.05);
                }
            }

            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, data.player.getX(), data.player.getY() + 1.0, data.player.getZ(), 15, data.radius, 0.5, data.radius, 0.02);
        }
    }

    private static class FieldData {
        private final Player player;
        private int ticks;
        private final double radius;

        private FieldData(Player player, int ticks, double radius) {
            this.player = player;
            this.ticks = ticks;
            this.radius = radius;
        }
    }
}

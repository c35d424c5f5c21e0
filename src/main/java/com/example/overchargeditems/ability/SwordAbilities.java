/*
 * Binds the sword's three abilities and picks one per use the same way as the staff: sprinting
 * first, then sneaking, then plain use. LightningStrike drops a bolt on a target or on a point
 * ahead. PierceBleed dashes the player forward and wounds a close target, passing a bleed to
 * BleedManager. GodOfThunder strikes the owner's spot and a ring around it, then blasts everything
 * nearby. Targets come from AbilityUtil.findTarget and pushes go through KnockbackHelper. Apart
 * from the dash velocity, every effect runs only on the server.
 */
package com.example.overchargeditems.ability;

import com.example.overchargedlib.ability.Ability;
import com.example.overchargedlib.ability.AbilityManager;
import com.example.overchargedlib.combat.KnockbackHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SwordAbilities {
    private static final String LIGHTNING = "overchargeditems:lightning_strike";
    private static final String PIERCE = "overchargeditems:pierce_bleed";
    private static final String GOD = "overchargeditems:god_of_thunder";

    private SwordAbilities() {}

    public static void activate(Player player, ItemStack stack) {
        String abilityId;
        if (player.isSprinting()) {
            abilityId = GOD;
        } else if (player.isShiftKeyDown()) {
            abilityId = PIERCE;
        } else {
            abilityId = LIGHTNING;
        }
        AbilityManager.activate(abilityId, player, stack);
    }

    public static class LightningStrike implements Ability {
        @Override
        public String id() {
            return LIGHTNING;
        }

        @Override
        public int cooldown() {
            return 100;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }

            // Without a target the bolt lands 20 blocks from the eyes along the look direction,
            // which may be in mid-air.
            LivingEntity target = AbilityUtil.findTarget(player, 20.0);
            Vec3 pos = target != null ? target.position() : player.getEyePosition().add(player.getLookAngle().scale(20.0));

            // Unlike the bolts in GodOfThunder.strike, this bolt is not set visual-only, so the
            // game's own lightning effects apply on top of the 20 damage below.
            LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
            bolt.setPos(pos.x, pos.y, pos.z);
            level.addFreshEntity(bolt);

            if (target != null) {
                target.hurt(player.damageSources().playerAttack(player), 20.0F);
            }

            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, pos.x, pos.y + 1.0, pos.z, 50, 1.0, 1.0, 1.0, 0.1);
            level.playSound(null, BlockPos.containing(pos), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 2.0F, 1.0F);
        }
    }

    public static class PierceBleed implements Ability {
        @Override
        public String id() {
            return PIERCE;
        }

        @Override
        public int cooldown() {
            return 80;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            // The dash is set before the server check, so the player moves on both client and
            // server. Horizontal speed is 1.8 times the look direction, and vertical speed is kept
            // at 0.25 or more so the dash lifts slightly.
            Vec3 look = player.getLookAngle().normalize();
            player.setDeltaMovement(look.x * 1.8, Math.max(player.getDeltaMovement().y, 0.25), look.z * 1.8);
            // Setting hurtMarked makes the server send the new velocity to the player's client.
            player.hurtMarked = true;

            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }

            // The target is searched from the player's current position, because the dash velocity
            // has not moved the player yet.
            LivingEntity target = AbilityUtil.findTarget(player, 7.0);
            if (target == null) {
                return;
            }

            target.hurt(player.damageSources().playerAttack(player), 18.0F);
            BleedManager.apply(target, player, 120, 2.0F);

            // Knockback points from the player to the target and is skipped when both stand at the
            // same point.
            Vec3 push = target.position().subtract(player.position());
            if (push.lengthSqr() > 0.0) {
                KnockbackHelper.knockback(target, push, 0.7);
            }

            level.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + 1.0, target.getZ(), 35, 0.4, 0.5, 0.4, 0.15);
            level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_STRONG, SoundSource.PLAYERS, 1.5F, 0.7F);
        }
    }

    public static class GodOfThunder implements Ability {
        @Override
        public String id() {
            return GOD;
        }

        @Override
        public int cooldown() {
            return 300;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }

            // The owner's feet position anchors every strike, so all ring strikes sit at the
            // owner's height even on uneven ground.
            Vec3 origin = player.position();
            strike(level, origin, player, 30.0F);

            int count = 20;
            double radius = 8.0;
            for (int i = 0; i < count; i++) {
                // Twenty points 18 degrees apart lie on a circle of radius 8. Neighbours are about
                // 2.5 blocks apart, closer than the 4-block width of a strike box, so an entity
                // near the ring can fall inside two strikes.
                double angle = (Math.PI * 2.0 * i) / count;
                double x = origin.x + Math.cos(angle) * radius;
                double z = origin.z + Math.sin(angle) * radius;
                strike(level, new Vec3(x, origin.y, z), player, 12.0F);
            }

            // The blast has no distance cutoff, so creatures in the box corners, more than 10
            // blocks away, still take the 8.0 floor.
            AABB blast = player.getBoundingBox().inflate(8.0);
            List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class, blast, e -> e != player && e.isAlive());
            for (LivingEntity entity : nearby) {
                double distance = entity.distanceTo(player);
                // Damage drops by 2 per block from 28: 4 blocks gives 20, and from 10 blocks on it
                // stays at 8. An entity close to the owner has already been in the 30-damage
                // central strike.
                float damage = (float) Math.max(8.0, 28.0 - (distance * 2.0));
                entity.hurt(player.damageSources().playerAttack(player), damage);
                Vec3 push = entity.position().subtract(origin);
                if (push.lengthSqr() > 0.0) {
                    KnockbackHelper.knockback(entity, push, 1.2);
                }
            }

            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, origin.x, origin.y + 0.2, origin.z, 150, 8.0, 0.5, 8.0, 0.2);
            level.sendParticles(ParticleTypes.CLOUD, origin.x, origin.y, origin.z, 80, 8.0, 0.2, 8.0, 0.1);
            level.playSound(null, player.blockPosition(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 4.0F, 0.6F);
        }

        private static void strike(ServerLevel level, Vec3 pos, Player owner, float damage) {
            LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
            bolt.setPos(pos.x, pos.y, pos.z);
            // Only the strike's own damage below hurts, so the centre bolt spares the owner.
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);

            // Each strike hurts a box 4 blocks wide around the point, reaching 2 blocks below it
            // and 3 blocks above.
            AABB area = new AABB(pos.x - 2.0, pos.y - 2.0, pos.z - 2.0, pos.x + 2.0, pos.y + 3.0, pos.z + 2.0);
            List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area, e -> e != owner && e.isAlive());
            for (LivingEntity entity : entities) {
                entity.hurt(owner.damageSources().playerAttack(owner), damage);
            }
        }
    }

    /**
     * Creates one instance of each sword ability for AbilityManager, matched later by the id
     * strings that activate passes.
     */
    public static void register() {
        AbilityManager.register(new LightningStrike());
        AbilityManager.register(new PierceBleed());
        AbilityManager.register(new GodOfThunder());
    }
}

/*
 * Holds two chestplate abilities, an elytra boost and a sonic boom, registered with the shared
 * AbilityManager. The public activateBoost and sonicBoom methods forward to it by id. Each
 * activate method sets its own cooldown through CooldownManager only after it has acted, so an
 * early return, such as boosting while not gliding, costs no cooldown.
 */
package com.example.overchargeditems.ability;

import com.example.overchargeditems.enchantment.DanceOfProtectionManager;
import com.example.overchargedlib.ability.Ability;
import com.example.overchargedlib.ability.AbilityManager;
import com.example.overchargedlib.ability.CooldownManager;
import com.example.overchargedlib.armor.ElytraFlightManager;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class ChestplateAbilities {
    public static final String BOOST = "overcharged_items.chestplate_boost";
    public static final String SONIC_BOOM = "overcharged_items.sonic_boom";

    private ChestplateAbilities() {
    }

    public static void initialize() {
        AbilityManager.register(new BoostAbility());
        AbilityManager.register(new SonicBoomAbility());
    }

    public static void activateBoost(Player player, ItemStack chestplate) {
        AbilityManager.activate(BOOST, player, chestplate);
    }

    public static void sonicBoom(Player player, ItemStack chestplate) {
        AbilityManager.activate(SONIC_BOOM, player, chestplate);
    }

    private static final class BoostAbility implements Ability {
        @Override
        public String id() {
            return BOOST;
        }

        @Override
        public int cooldown() {
            // 20 ticks, one second between boosts.
            return 20;
        }

        @Override
        public void activate(Player player, ItemStack chestplate) {
            if (!player.isFallFlying()) {
                return;
            }
            // Dance enchantments on the chestplate scale the boost.
            ElytraFlightManager.boost(player, chestplate, 1.15 * DanceOfProtectionManager.getFlightMultiplier(chestplate));
            // Reached only when the boost was actually applied while fall-flying.
            CooldownManager.setCooldown(player, this.id(), this.cooldown());
        }
    }

    private static final class SonicBoomAbility implements Ability {
        @Override
        public String id() {
            return SONIC_BOOM;
        }

        @Override
        public int cooldown() {
            // 100 ticks, five seconds.
            return 100;
        }

        @Override
        public void activate(Player player, ItemStack chestplate) {
            if (!(player.level() instanceof ServerLevel serverLevel)) {
                return;
            }

            Vec3 direction = player.getLookAngle().normalize();
            Vec3 origin = player.getEyePosition();
            double range = 24.0D;
            // Draws one particle per block from 1 to 24 blocks along the look direction, 24
            // particles in all.
            for (int i = 1; i <= (int) range; i++) {
                Vec3 point = origin.add(direction.scale(i));
                serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, point.x, point.y, point.z, 1, 0.0, 0.0, 0.0, 0.0);
            }

            // A coarse candidate box: the player's box swept 24 blocks along the look direction
            // and padded by 2 on every side. The distance and angle checks below narrow it down.
            AABB area = player.getBoundingBox().expandTowards(direction.scale(range)).inflate(2.0);
            for (LivingEntity target : serverLevel.getEntitiesOfClass(LivingEntity.class, area, entity -> entity != player && entity.isAlive())) {
                Vec3 difference = target.getEyePosition().subtract(origin);
                double distance = difference.length();
                // Distance is measured eye to eye. Targets past 24 blocks are skipped, and so is a
                // target at zero distance, since it has no direction to compare.
                if (distance > range || distance <= 0.0) {
                    continue;
                }
                double dot = difference.normalize().dot(direction);
                // For unit vectors the dot product is the cosine of the angle between them, so
                // 0.75 keeps targets within about 41 degrees of the aim.
                if (dot < 0.75D) {
                    continue;
                }
                target.hurt(player.damageSources().sonicBoom(player), 10.0F);
                // The push follows the look direction. Since that direction is a unit vector, a
                // level gaze gives up to 1.5 horizontally, plus a fixed 0.45 upward.
                target.push(direction.x * 1.5D, 0.45D, direction.z * 1.5D);
            }

            serverLevel.playSound(null, player.blockPosition(), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.0F, 1.0F);
            // The cooldown starts even when no target was hit.
            CooldownManager.setCooldown(player, this.id(), this.cooldown());
        }
    }
}

/*
 * Holds the bow's three abilities. activate picks one from the player's movement state and hands
 * its id to the shared AbilityManager. register adds all three to that manager under the ids
 * activate looks up. Eclipse Pulse drives EclipseManager, Flame of Vulcan drives FlameManager, and
 * Phantom Barrage fires its volley through PhantomProjectileManager.
 */
package com.example.overchargeditems.ability;

import com.example.overchargedlib.ability.Ability;
import com.example.overchargedlib.ability.AbilityManager;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class BowAbilities {
    private static final String ECLIPSE = "overchargeditems:eclipse_pulse";
    private static final String VULCAN = "overchargeditems:flame_of_vulcan";
    private static final String PHANTOM = "overchargeditems:phantom_barrage";

    private BowAbilities() {
    }

    public static void activate(Player player, ItemStack stack) {
        String ability;
        // Sprinting is checked before sneaking, so sprinting while holding shift picks Phantom
        // Barrage. Doing neither picks Eclipse Pulse.
        if (player.isSprinting()) {
            ability = PHANTOM;
        } else if (player.isShiftKeyDown()) {
            ability = VULCAN;
        } else {
            ability = ECLIPSE;
        }
        AbilityManager.activate(ability, player, stack);
    }

    public static void register() {
        AbilityManager.register(new EclipsePulse());
        AbilityManager.register(new FlameOfVulcan());
        AbilityManager.register(new PhantomBarrage());
    }

    public static class EclipsePulse implements Ability {
        @Override
        public String id() {
            return ECLIPSE;
        }

        @Override
        public int cooldown() {
            // Cooldowns are in ticks: 20 * 20 = 400 ticks, 20 seconds at the standard 20 ticks per
            // second.
            return 20 * 20;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }
            // EclipseManager ignores this call while an eclipse is already running, but the buffs
            // below are still granted.
            EclipseManager.start(level);
            // Each effect lasts 200 ticks, which is 10 seconds and the same length as the eclipse.
            // Amplifier 1 means level II.
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 200, 0));
            player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 200, 1));
            player.addEffect(new MobEffectInstance(MobEffects.SPEED, 200, 1));
            player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 200, 0));
            level.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 1.0, player.getZ(), 50, 1.0, 1.0, 1.0, 0.1);
            level.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 2.0F, 1.0F);
        }
    }

    public static class FlameOfVulcan implements Ability {
        @Override
        public String id() {
            return VULCAN;
        }

        @Override
        public int cooldown() {
            return 3 * 20;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            // Empowers for 100 ticks. That outlasts the 60-tick cooldown, so casting again resets
            // the remaining time to 100 instead of adding to it.
            FlameManager.empower(player, 5 * 20);
            if (player.level() instanceof ServerLevel level) {
                level.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 1.0, player.getZ(), 50, 0.5, 0.5, 0.5, 0.1);
                level.playSound(null, player.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.5F, 0.8F);
            }
        }
    }

    public static class PhantomBarrage implements Ability {
        @Override
        public String id() {
            return PHANTOM;
        }

        @Override
        public int cooldown() {
            return 12 * 20;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }
            Vec3 direction = player.getLookAngle().normalize();
            // The volley starts 1.5 blocks in front of the eyes along the look direction, not at
            // the eye itself.
            Vec3 origin = player.getEyePosition().add(direction.scale(1.5));
            for (int i = 0; i < 15; i++) {
                // Each axis gets a jitter in [-0.11, 0.11) before the vector is normalised again.
                // That gives a spread of roughly 6 degrees around the aim for each of the 15
                // shots.
                double spreadX = (level.getRandom().nextDouble() - 0.5) * 0.22;
                double spreadY = (level.getRandom().nextDouble() - 0.5) * 0.22;
                double spreadZ = (level.getRandom().nextDouble() - 0.5) * 0.22;
                Vec3 shot = direction.add(spreadX, spreadY, spreadZ).normalize();
                PhantomProjectileManager.spawn(player, origin, shot, 35.0);
            }
            level.playSound(null, player.blockPosition(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 2.0F, 0.5F);
        }
    }
}

/*
 * Holds the mace's three abilities, chosen like the bow's from movement state and dispatched
 * through the shared AbilityManager. Quake Step launches the player upward and arms QuakeManager.
 * Reaper's Toll spawns a phantom that PhantomManager re-aims every tick. Zephyr's Call throws
 * every nearby living entity into the air.
 */
package com.example.overchargeditems.ability;

import com.example.overchargedlib.ability.Ability;
import com.example.overchargedlib.ability.AbilityManager;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class MaceAbilities {
    private static final String QUAKE = "overchargeditems:quake_step";
    private static final String REAPERS = "overchargeditems:reapers_toll";
    private static final String ZEPHYR = "overchargeditems:zephyrs_call";

    private MaceAbilities() {
    }

    public static void activate(Player player, ItemStack stack) {
        String ability;
        // Sprinting wins over sneaking, and doing neither picks Quake Step.
        if (player.isSprinting()) {
            ability = ZEPHYR;
        } else if (player.isShiftKeyDown()) {
            ability = REAPERS;
        } else {
            ability = QUAKE;
        }
        AbilityManager.activate(ability, player, stack);
    }

    public static void register() {
        AbilityManager.register(new QuakeStep());
        AbilityManager.register(new ReapersToll());
        AbilityManager.register(new ZephyrsCall());
    }

    public static class QuakeStep implements Ability {
        @Override
        public String id() {
            return QUAKE;
        }

        @Override
        public int cooldown() {
            // 160 ticks, eight seconds.
            return 8 * 20;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            // Only the vertical velocity is replaced, with 1.25, so the player keeps their
            // horizontal momentum.
            player.setDeltaMovement(player.getDeltaMovement().x, 1.25, player.getDeltaMovement().z);
            // hurtMarked makes the server send the changed velocity to the client. Without it the
            // launch would not reach the player's own movement.
            player.hurtMarked = true;
            // Passes a 100-tick window to QuakeManager, which is ticked every server tick.
            QuakeManager.arm(player, 5 * 20);
            if (player.level() instanceof ServerLevel level) {
                level.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY(), player.getZ(), 30, 0.5, 0.1, 0.5, 0.1);
            }
        }
    }

    public static class ReapersToll implements Ability {
        @Override
        public String id() {
            return REAPERS;
        }

        @Override
        public int cooldown() {
            // 300 ticks, fifteen seconds.
            return 15 * 20;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }
            Phantom phantom = new Phantom(EntityType.PHANTOM, level);
            // Spawns 3 blocks above the caster.
            phantom.setPos(player.getX(), player.getY() + 3.0, player.getZ());
            // The phantom is registered before it is added to the level, so the next
            // PhantomManager tick already controls it.
            PhantomManager.register(phantom, player);
            level.addFreshEntity(phantom);
            level.sendParticles(ParticleTypes.SOUL, player.getX(), player.getY() + 2.0, player.getZ(), 50, 1.0, 1.0, 1.0, 0.08);
            level.playSound(null, player.blockPosition(), SoundEvents.PHANTOM_AMBIENT, SoundSource.PLAYERS, 2.0F, 0.7F);
        }
    }

    public static class ZephyrsCall implements Ability {
        @Override
        public String id() {
            return ZEPHYR;
        }

        @Override
        public int cooldown() {
            // 180 ticks, nine seconds.
            return 9 * 20;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }
            // The box is a cube padded by 8 in every direction, so entities in its corners can be
            // further than 8 blocks away.
            AABB area = player.getBoundingBox().inflate(8.0);
            List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area, entity -> entity != player && entity.isAlive());
            for (LivingEntity entity : entities) {
                Vec3 away = entity.position().subtract(player.position());
                // An entity at exactly the caster's position has no "away" direction, so the
                // caster's look direction is used instead of normalising a zero vector.
                if (away.lengthSqr() == 0.0) {
                    away = player.getLookAngle();
                }
                away = away.normalize();
                // Velocity is replaced rather than added. For example, an entity 3 blocks east
                // ends up with (0.35, 1.4, 0), whatever its distance.
                entity.setDeltaMovement(away.x * 0.35, 1.4, away.z * 0.35);
                entity.hurtMarked = true;
            }
            // The horizontal particle spread of 8 matches the area's radius.
            level.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY(), player.getZ(), 100, 8.0, 0.5, 8.0, 0.15);
            level.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 2.0F, 1.5F);
        }
    }
}

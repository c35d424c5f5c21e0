/*
 * Binds the staff's three abilities and chooses which one a use triggers. activate maps the
 * player's movement state to an ability id and passes it to AbilityManager. register hands one
 * instance of each nested ability to AbilityManager, and each reports the same id constant it is
 * selected by, plus a cooldown value. OrePulse scans nearby blocks and marks creatures,
 * StaticField starts a field run by StaticFieldManager, and MeteorBarrage queues meteors through
 * MeteorManager. Each ability body does its world work only when the player is in a ServerLevel.
 */
package com.example.overchargeditems.ability;

import com.example.overchargedlib.ability.Ability;
import com.example.overchargedlib.ability.AbilityManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class StaffAbilities {
    private static final String ORE = "overchargeditems:ore_pulse";
    private static final String STATIC = "overchargeditems:static_field";
    private static final String METEOR = "overchargeditems:meteor_barrage";

    private StaffAbilities() {}

    public static void activate(Player player, ItemStack stack) {
        String abilityId;
        // Sprinting is checked first, so a player who sprints while sneaking gets the meteor
        // barrage, and plain use falls through to the ore pulse.
        if (player.isSprinting()) {
            abilityId = METEOR;
        } else if (player.isShiftKeyDown()) {
            abilityId = STATIC;
        } else {
            abilityId = ORE;
        }
        AbilityManager.activate(abilityId, player, stack);
    }

    public static class OrePulse implements Ability {
        @Override
        public String id() {
            return ORE;
        }

        @Override
        public int cooldown() {
            return 200;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }

            // The scan covers a 33 by 33 by 33 cube centred on the player's block, which is up to
            // 35,937 block lookups per use.
            BlockPos center = player.blockPosition();
            int found = 0;

            for (int x = -16; x <= 16; x++) {
                for (int y = -16; y <= 16; y++) {
                    for (int z = -16; z <= 16; z++) {
                        BlockPos pos = center.offset(x, y, z);
                        Block block = level.getBlockState(pos).getBlock();
                        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
                        // Matching is by substring of the block's registry path, so any block
                        // whose path contains one of these words counts, not only ore blocks.
                        if (isRareOre(name)) {
                            level.sendParticles(ParticleTypes.END_ROD, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                                    8, 0.15, 0.15, 0.15, 0.02);
                            found++;
                            // After 64 matches each loop level breaks in turn, so the scan ends
                            // early in rich areas. Blocks are visited with x outermost, then y,
                            // then z, so later x slices can be left unmarked.
                            if (found >= 64) {
                                break;
                            }
                        }
                    }
                    if (found >= 64) {
                        break;
                    }
                }
                if (found >= 64) {
                    break;
                }
            }

            // Creatures are found apart from the block scan, within 16 blocks of the player's
            // bounding box, and each glows for 100 ticks.
            AABB area = player.getBoundingBox().inflate(16.0);
            List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area, e -> e != player && e.isAlive());
            for (LivingEntity entity : entities) {
                entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0));
                level.sendParticles(ParticleTypes.END_ROD, entity.getX(), entity.getY() + 1.0, entity.getZ(), 10, 0.3, 0.5, 0.3, 0.03);
            }

            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 2.0F, 0.7F);
        }

        private static boolean isRareOre(String name) {
            return name.contains("diamond")
                    || name.contains("emerald")
                    || name.contains("ancient_debris")
                    || name.contains("gold")
                    || name.contains("amethyst")
                    || name.contains("lapis");
        }
    }

    public static class StaticField implements Ability {
        @Override
        public String id() {
            return STATIC;
        }

        @Override
        public int cooldown() {
            return 300;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            // The field, its particles and sound are server-side only. It lasts 160 ticks with radius 7.
            if (player.level() instanceof ServerLevel level) {
                // start replaces any field this player already has, so using the ability again
                // restarts the timer instead of adding a second field.
                StaticFieldManager.start(player, 160, 7.0);
                level.sendParticles(ParticleTypes.ELECTRIC_SPARK, player.getX(), player.getY() + 1.0, player.getZ(), 100, 7.0, 1.0, 7.0, 0.15);
                level.playSound(null, player.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.PLAYERS, 2.0F, 1.3F);
            }
        }
    }

    public static class MeteorBarrage implements Ability {
        @Override
        public String id() {
            return METEOR;
        }

        @Override
        public int cooldown() {
            return 400;
        }

        @Override
        public void activate(Player player, ItemStack stack) {
            if (!(player.level() instanceof ServerLevel level)) {
                return;
            }

            // When no target is found, the barrage centres 15 blocks ahead of the player's feet
            // along the look direction.
            LivingEntity target = AbilityUtil.findTarget(player, 25.0);
            Vec3 base = target != null ? target.position() : player.position().add(player.getLookAngle().scale(15.0));

            for (int i = 0; i < 5; i++) {
                // Each offset lies in [-4, 4), so starting points spread over an 8 by 8 square
                // around the base.
                double ox = (level.getRandom().nextDouble() - 0.5) * 8.0;
                double oz = (level.getRandom().nextDouble() - 0.5) * 8.0;
                // Meteors start 20 to 27 blocks above the base, because nextInt(8) yields 0 to 7.
                // All five aim at the same base point, so they converge.
                Vec3 start = base.add(ox, 20 + level.getRandom().nextInt(8), oz);
                MeteorManager.spawn(player, start, base);
            }

            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 2.0F, 0.7F);
        }
    }

    /**
     * Creates one instance of each ability for AbilityManager, and activate later reaches them
     * only through their id strings.
     */
    public static void register() {
        AbilityManager.register(new OrePulse());
        AbilityManager.register(new StaticField());
        AbilityManager.register(new MeteorBarrage());
    }
}

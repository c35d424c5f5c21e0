package com.example.overchargeditems.ability;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class AbilityUtil {
    private AbilityUtil() {
    }

    /**
     * The nearest living entity, other than the player, that the look line from the player's eyes crosses within
     * range; boxes are grown by 0.3 so thin targets are not missed. Null when there is none.
     */
    public static LivingEntity findTarget(Player player, double range) {
        Vec3 look = player.getLookAngle();
        Vec3 eyes = player.getEyePosition();
        Vec3 end = eyes.add(look.scale(range));
        AABB area = player.getBoundingBox().expandTowards(look.scale(range)).inflate(1.0);
        LivingEntity closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (LivingEntity entity : player.level().getEntitiesOfClass(LivingEntity.class, area, e -> e != player && e.isAlive())) {
            Optional<Vec3> hit = entity.getBoundingBox().inflate(0.3).clip(eyes, end);
            if (hit.isPresent() && eyes.distanceToSqr(hit.get()) < closestDistance) {
                closestDistance = eyes.distanceToSqr(hit.get());
                closest = entity;
            }
        }
        return closest;
    }
}

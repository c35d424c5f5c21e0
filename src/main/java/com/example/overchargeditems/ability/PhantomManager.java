/*
 * Keeps summoned phantoms tied to their owners. register records a pair, and each tick drops pairs
 * where either side has died, discarding a living phantom whose owner died. It then aims every
 * remaining phantom at the nearest living entity within 16 blocks of its box, excluding its owner
 * and itself.
 */
package com.example.overchargeditems.ability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public final class PhantomManager {
    private static final List<PhantomData> PHANTOMS = new ArrayList<>();

    private PhantomManager() {
    }

    public static void register(Phantom phantom, Player owner) {
        PHANTOMS.add(new PhantomData(phantom, owner));
    }

    public static void tick(ServerLevel level) {
        Iterator<PhantomData> iterator = PHANTOMS.iterator();
        while (iterator.hasNext()) {
            PhantomData data = iterator.next();
            Phantom phantom = data.phantom;
            Player owner = data.owner;
            // A dead owner also removes the phantom from the world, so summons never outlive the
            // player.
            if (!phantom.isAlive() || !owner.isAlive()) {
                if (phantom.isAlive()) {
                    phantom.discard();
                }
                iterator.remove();
                continue;
            }
            AABB area = phantom.getBoundingBox().inflate(16.0);
            LivingEntity closest = null;
            double closestDistance = Double.MAX_VALUE;
            // Other players and other summoned phantoms are valid targets; only this phantom and
            // its owner are excluded.
            for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area, e -> e != owner && e != phantom && e.isAlive())) {
                double distance = phantom.distanceTo(entity);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closest = entity;
                }
            }
            // With nothing in range, the previous target is kept rather than cleared.
            if (closest != null) {
                phantom.setTarget(closest);
            }
        }
    }

    private static class PhantomData {
        private final Phantom phantom;
        private final Player owner;

        private PhantomData(Phantom phantom, Player owner) {
            this.phantom = phantom;
            this.owner = owner;
        }
    }
}

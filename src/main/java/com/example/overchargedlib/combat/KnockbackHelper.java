package com.example.overchargedlib.combat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class KnockbackHelper {
    private KnockbackHelper() {
    }

    /** Pushes the target along the horizontal part of the direction, with a fixed lift of 0.4. */
    public static void knockback(LivingEntity target, Vec3 direction, double strength) {
        Vec3 horizontal = new Vec3(direction.x, 0.0, direction.z).normalize();
        target.push(horizontal.x * strength, 0.4, horizontal.z * strength);
        // hurtMarked makes the server send the new velocity to the client.
        target.hurtMarked = true;
    }
}

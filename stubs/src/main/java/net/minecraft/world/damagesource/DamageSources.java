// Stand-in for the game's DamageSources: the damage sources the mod and the console make.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

/**
 * Each source carries only a message id string here, not the game's damage type with its tags.
 */
public class DamageSources {
    public DamageSource generic() {
        return new DamageSource("generic", null, null);
    }

    public DamageSource lightningBolt() {
        return new DamageSource("lightning_bolt", null, null);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player);
    }

    public DamageSource sonicBoom(Entity attacker) {
        return new DamageSource("sonic_boom", attacker, attacker);
    }

    public DamageSource arrow(AbstractArrow arrow, Entity owner) {
        return new DamageSource("arrow", arrow, owner);
    }
}

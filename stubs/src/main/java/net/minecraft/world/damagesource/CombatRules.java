// Stand-in for the game's CombatRules: armour is left out, so damage passes unchanged but for the mixins.
package net.minecraft.world.damagesource;

import net.fabricmc.loader.impl.Mixins;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class CombatRules {
    private CombatRules() {
    }

    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) {
        CallbackInfoReturnable<Float> info = new CallbackInfoReturnable<>("getDamageAfterAbsorb", true, damage);
        Mixins.inject(CombatRules.class, "getDamageAfterAbsorb", "RETURN", info, entity, damage, source, armor, toughness);
        return info.getReturnValue();
    }
}

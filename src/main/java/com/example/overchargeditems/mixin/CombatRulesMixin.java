/*
 * Hooks the return of the game's armour damage calculation so that a chestplate with Dance of
 * Protection scales the damage left after armour and toughness by one minus its reduction.
 */
package com.example.overchargeditems.mixin;

import com.example.overchargeditems.enchantment.DanceOfProtectionManager;

import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CombatRules.class)
public class CombatRulesMixin {
    /**
     * Dance of Protection on the worn chestplate takes its share off the damage left after armour.
     */
    @Inject(method = "getDamageAfterAbsorb", at = @At("RETURN"), cancellable = true)
    private static void applyDanceOfProtection(LivingEntity entity, float damage, DamageSource source, float armor,
            float toughness, CallbackInfoReturnable<Float> cir) {
        double reduction = DanceOfProtectionManager.getProtectionReduction(entity.getItemBySlot(EquipmentSlot.CHEST));
        if (reduction > 0.0) {
            // Multiplied, not subtracted: at level 3 the reduction is 0.24, so 10 damage left
            // after armour becomes 10 × 0.76 = 7.6.
            cir.setReturnValue((float) (cir.getReturnValue() * (1.0 - reduction)));
        }
    }
}

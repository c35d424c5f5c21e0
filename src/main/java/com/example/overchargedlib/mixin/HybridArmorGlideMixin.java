/*
 * Hooks the living-entity check of whether an item in a slot allows gliding, so a chest item
 * implementing HybridArmor that reports elytra flight for its stack glides.
 */
package com.example.overchargedlib.mixin;

import com.example.overchargedlib.armor.HybridArmor;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class HybridArmorGlideMixin {
    /** Hybrid armour worn on the chest glides like an elytra. */
    @Inject(method = "canGlideUsing", at = @At("HEAD"), cancellable = true)
    private static void glideWithHybridArmor(ItemStack stack, EquipmentSlot slot, CallbackInfoReturnable<Boolean> cir) {
        if (slot == EquipmentSlot.CHEST && stack.getItem() instanceof HybridArmor armor && armor.providesElytraFlight(stack)) {
            // Answering at the head cancels the method; other slots, other items or a false answer
            // fall through to the game's own check.
            cir.setReturnValue(true);
        }
    }
}

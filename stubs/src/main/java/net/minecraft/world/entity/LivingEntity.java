// Stand-in for the game's LivingEntity: health, damage, effects, equipment and gliding.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.loader.impl.Mixins;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private final Map<Identifier, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private boolean fallFlying;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    /** Lowers health by the damage left after CombatRules; at 0 the entity dies and is removed. */
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        // Armour and toughness go in as 0, and Resistance, enchantments and invulnerability ticks
        // are not applied here, so only the mixins can lower the damage.
        float taken = CombatRules.getDamageAfterAbsorb(this, amount, source, 0.0F, 0.0F);
        health = Math.max(0.0F, health - taken);
        System.out.println(String.format(Locale.ROOT, "damage %s %.2f (%s), health %.2f",
                getScoreboardName(), taken, source.getMsgId(), health));
        if (health <= 0.0F) {
            System.out.println("died " + getScoreboardName());
            discard();
            return true;
        }
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, taken, false);
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Overwrites any effect with the same id and always returns true, where the game keeps the
        // stronger or longer one.
        effects.put(effect.effect(), effect);
        System.out.println("effect " + getScoreboardName() + " " + effect.effect() + " " + (effect.amplifier() + 1)
                + " for " + effect.duration() + " ticks");
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    public void startFallFlying() {
        fallFlying = true;
    }

    public void stopFallFlying() {
        fallFlying = false;
    }

    /** Whether the item in the slot lets the entity glide: nothing does, but for the mixins. */
    public static boolean canGlideUsing(ItemStack stack, EquipmentSlot slot) {
        CallbackInfoReturnable<Boolean> info = new CallbackInfoReturnable<>("canGlideUsing", true);
        if (Mixins.inject(LivingEntity.class, "canGlideUsing", "HEAD", info, stack, slot)) {
            return info.getReturnValue();
        }
        return false;
    }

    @Override
    public void tick() {
        // An effect with duration -1, which the game treats as endless, is dropped on the next
        // tick here.
        effects.replaceAll((id, effect) -> new MobEffectInstance(id, effect.duration() - 1, effect.amplifier()));
        effects.values().removeIf(effect -> effect.duration() <= 0);
    }
}

// Stand-in for Fabric API's ServerLivingEntityEvents: fired after a living entity took damage and lived.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Only AFTER_DAMAGE exists in this stub; Fabric API also has other events, such as ALLOW_DAMAGE
 * and AFTER_DEATH.
 */
public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(listeners -> (entity, source, baseDamageTaken, damageTaken, blocked) ->
            listeners.forEach(listener -> listener.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked)));

    private ServerLivingEntityEvents() {
    }

    @FunctionalInterface
    public interface AfterDamage {
        void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked);
    }
}

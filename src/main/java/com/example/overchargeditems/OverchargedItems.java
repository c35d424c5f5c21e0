/*
 * Mod entry point that wires every feature at startup. It registers the items, then hands each
 * weapon family's abilities and the chestplate abilities to the shared AbilityManager under their
 * ids. It then installs the per-tick driver for the stateful managers, a damage listener that
 * passes arrow hits to the Flame of Vulcan explosion logic, and the reset-craft command.
 */
package com.example.overchargeditems;

import com.example.overchargeditems.ability.AbilityTickHandler;
import com.example.overchargeditems.ability.BowAbilities;
import com.example.overchargeditems.ability.ChestplateAbilities;
import com.example.overchargeditems.ability.FlameManager;
import com.example.overchargeditems.ability.MaceAbilities;
import com.example.overchargeditems.ability.StaffAbilities;
import com.example.overchargeditems.ability.SwordAbilities;
import com.example.overchargeditems.command.ResetCraftCommand;
import com.example.overchargeditems.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public class OverchargedItems implements ModInitializer {
    public static final String MOD_ID = "overcharged_items";

    @Override
    public void onInitialize() {
        ModItems.initialize();
        SwordAbilities.register();
        BowAbilities.register();
        MaceAbilities.register();
        StaffAbilities.register();
        ChestplateAbilities.initialize();

        AbilityTickHandler.register();

        // Flame of Vulcan's empowered arrows explode where they hit.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
            // getDirectEntity is the projectile rather than the shooter, so only arrow hits reach
            // FlameManager and melee hits never do. The ServerLevel check keeps explosions on the
            // server. FlameManager itself decides whether the arrow's owner is currently
            // empowered.
            if (source.getDirectEntity() instanceof AbstractArrow arrow && entity.level() instanceof ServerLevel level) {
                FlameManager.onArrowHit(level, arrow, entity);
            }
        });

        // The reset-craft command is added to whichever dispatcher this callback supplies, not to
        // a dispatcher captured at startup.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> ResetCraftCommand.register(dispatcher));
    }
}

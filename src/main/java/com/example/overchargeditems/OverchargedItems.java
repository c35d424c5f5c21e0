package com.example.overchargeditems;

import com.example.overchargeditems.ability.AbilityTickHandler;
import com.example.overchargeditems.ability.BowAbilities;
import com.example.overchargeditems.ability.MaceAbilities;
import com.example.overchargeditems.ability.StaffAbilities;
import com.example.overchargeditems.ability.SwordAbilities;
import com.example.overchargeditems.command.ResetCraftCommand;
import com.example.overchargeditems.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Items are set up first, then every ability id is registered before a tick handler or command can
 * use it.
 */
public class OverchargedItems implements ModInitializer {
    public static final String MOD_ID = "overcharged_items";

    @Override
    public void onInitialize() {
        ModItems.initialize();
        SwordAbilities.register();
        BowAbilities.register();
        MaceAbilities.register();
        StaffAbilities.register();

        AbilityTickHandler.register();

        // Registering through the callback re-adds the command each time the server builds its
        // command tree, not just once at start-up.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> ResetCraftCommand.register(dispatcher));
    }
}

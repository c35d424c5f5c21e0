/*
 * Runs each ability manager once at the end of every server tick, in a fixed order. Only the
 * overworld is passed in, so managers that search, spawn or explode through this level act in the
 * overworld whatever dimension the player is in.
 */
package com.example.overchargeditems.ability;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;

public final class AbilityTickHandler {
    private AbilityTickHandler() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ServerLevel level = server.overworld();
            EclipseManager.tick(level);
            StaticFieldManager.tick(level);
            BleedManager.tick(level);
            FlameManager.tick(level);
            PhantomProjectileManager.tick(level);
            MeteorManager.tick(level);
            QuakeManager.tick(level);
            PhantomManager.tick(level);
        });
    }
}

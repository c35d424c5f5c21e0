/*
 * Forces night for 200 ticks and then restores the clock saved at the start. Its state is static
 * and global, so only one eclipse runs at a time, no matter which player started it.
 */
package com.example.overchargeditems.ability;

import net.minecraft.server.level.ServerLevel;

public final class EclipseManager {
    private static long previousTime = -1L;
    private static int ticksRemaining = 0;

    private EclipseManager() {
    }

    public static void start(ServerLevel level) {
        // Ignoring a start during a running eclipse keeps the saved time from being overwritten by
        // the night time that was set.
        if (ticksRemaining > 0) {
            return;
        }
        previousTime = level.getServer().overworld().getOverworldClockTime();
        // The command runs as the server's own command source, so it does not depend on the
        // casting player's permissions.
        level.getServer().getCommands().performPrefixedCommand(level.getServer().createCommandSourceStack(), "time set night");
        ticksRemaining = 200;
    }

    public static void tick(ServerLevel level) {
        if (ticksRemaining <= 0) {
            return;
        }
        ticksRemaining--;
        // A restore happens only if a time was saved, and clearing it afterwards marks that no
        // eclipse is pending.
        if (ticksRemaining == 0 && previousTime >= 0) {
            // Restore the time, day count included, that was active before the eclipse
            level.getServer().getCommands().performPrefixedCommand(level.getServer().createCommandSourceStack(), "time set " + previousTime);
            previousTime = -1L;
        }
    }
}

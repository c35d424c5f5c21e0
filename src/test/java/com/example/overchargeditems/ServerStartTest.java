/*
 * Starts servers on a temporary world folder and checks that the five mod items land in the combat
 * tab, that /resetcraft refuses a plain player, and that each mod item crafts once per world until
 * reset, with locks surviving a restart.
 */
package com.example.overchargeditems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerStartTest {
    @TempDir
    Path world;

    @Test
    void bootsWithTheItemsInTheCombatTabAndItsCommands() {
        TestServer server = new TestServer(world);
        for (String id : new String[] {"legendary_sword", "legendary_bow", "legendary_mace", "legendary_staff", "overcharged_chestplate"}) {
            // The trailing ( stops an id from matching as the prefix of a longer one.
            assertTrue(server.started.contains("combat tab: overcharged_items:" + id + " ("), id);
        }
        assertTrue(server.run("/resetcraft all").contains("feedback: §aAll recipe craft locks have been reset globally!"));
        // Nothing has been crafted yet; a bare name is read in the overcharged_items namespace.
        assertTrue(server.run("/resetcraft item nothing").contains("error: §cItem overcharged_items:nothing was not locked."));
        // Vanilla commands still go through; night is 13000, the time the bow's eclipse also sets.
        assertTrue(server.run("/time set night").contains("time set 13000"));
        // Only an operator may lift the locks; a player is not one.
        assertTrue(server.run("join alice", "as alice /resetcraft all").contains("error: Unknown or incomplete command"));
    }

    @Test
    void eachItemIsCraftedOncePerWorldUntilReset() {
        TestServer server = new TestServer(world);
        String first = server.run("join alice", "craft alice overcharged_items:legendary_sword");
        assertTrue(first.contains("broadcast: §e§l[LEGENDARY CRAFT] §falice §7has crafted the one-and-only §bLegendary Sword§7!"));
        assertTrue(first.contains("alice took overcharged_items:legendary_sword"));
        String second = server.run("craft alice overcharged_items:legendary_sword");
        assertTrue(second.contains("actionbar alice: §cThis item has already been crafted"));
        assertTrue(second.contains("alice could not take overcharged_items:legendary_sword"));
        // Each item has its own lock, and vanilla items have none.
        assertTrue(server.run("craft alice overcharged_items:legendary_bow").contains("alice took"));
        // Two matches split the text into three pieces, so length − 1 counts 2.
        assertEquals(2, server.run("craft alice minecraft:stick", "craft alice minecraft:stick").split("alice took").length - 1);

        // Same world folder, so the sword lock set by alice still blocks bob.
        TestServer restarted = new TestServer(world);
        restarted.run("join bob");
        assertTrue(restarted.run("craft bob overcharged_items:legendary_sword").contains("bob could not take"));
        assertTrue(restarted.run("/resetcraft item legendary_sword").contains("feedback: §aReset craft lock for: §fovercharged_items:legendary_sword"));
        assertTrue(restarted.run("craft bob overcharged_items:legendary_sword").contains("bob took"));
        // Resetting one item leaves the bow's lock in place.
        assertTrue(restarted.run("craft bob overcharged_items:legendary_bow").contains("bob could not take"));
    }
}

/*
 * Each test holds one weapon, summons zombies along +z in alice's look line and matches damage,
 * velocity, effect and spawn lines in what the console printed for just the lines run; a zombie
 * starts at 20 health.
 */
package com.example.overchargeditems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each weapon's abilities, chosen by walking, sneaking and sprinting. Every test plays its effects out, since the
 * managers are shared by all servers of the JVM.
 */
class WeaponAbilitiesTest {
    @TempDir
    Path world;

    private TestServer holding(String item) {
        TestServer server = new TestServer(world);
        server.run("join alice", "hold alice overcharged_items:" + item);
        return server;
    }

    @Test
    void sword() {
        TestServer server = holding("legendary_sword");
        String ahead = server.summon("zombie", 0, 64, 10);
        String strike = server.run("use alice");
        assertTrue(strike.contains("added lightning_bolt"));
        // 20 damage empties the zombie's 20 health in one strike.
        assertTrue(strike.contains("damage " + ahead + " 20.00 (player), health 0.00"));

        String bleeding = server.summon("zombie", 0, 64, 5);
        assertTrue(server.run("state alice sneak", "use alice").contains("damage " + bleeding + " 18.00 (player), health 2.00"));
        // The bleed's second hit comes on the twentieth tick, not before.
        assertFalse(server.run("tick 19").contains("damage " + bleeding));
        assertTrue(server.run("tick").contains("damage " + bleeding + " 2.00 (player), health 0.00"));

        String near = server.summon("zombie", 0, 64, 5);
        String thunder = server.run("state alice sprint", "use alice");
        // 21 matches split into 22 pieces; the sprinting use calls 21 bolts.
        assertEquals(21, thunder.split("added lightning_bolt").length - 1);
        assertTrue(thunder.contains("damage " + near + " 18.00 (player), health 2.00"));
        // The storm does not hurt its caster.
        assertFalse(server.run("tick").contains("damage alice"));
    }

    @Test
    void lightningTakesTheNearestInTheLookLineOrStrikesTheAir() {
        TestServer server = holding("legendary_sword");
        String far = server.summon("zombie", 0, 64, 12);
        String near = server.summon("zombie", 0, 64, 6);
        String aside = server.summon("zombie", 3, 64, 3);
        String strike = server.run("use alice");
        assertTrue(strike.contains("damage " + near));
        // Only the nearest box the look line crosses is struck; the zombie at x = 3 lies off the
        // line.
        assertFalse(strike.contains("damage " + far) || strike.contains("damage " + aside));

        // Waits out the 100-tick lightning cooldown.
        server.run("tick 100");
        String air = server.run("move alice 0 64 0 180 0", "use alice");
        // With no target the bolt lands at the line's end: eyes at 64 + 1.62 = 65.62, 20 blocks
        // along −z for yaw 180.
        assertTrue(air.contains("added lightning_bolt-") && air.contains("65.62, -20.00)"));
        assertFalse(air.contains("damage"));
        server.run("tick");
    }

    @Test
    void sprintingWinsOverSneaking() {
        TestServer server = holding("legendary_mace");
        // With both states set, the player counts as sprinting.
        assertTrue(server.run("state alice sneak", "state alice sprint").contains("sprinting"));
        server.run("summon zombie 0 64 3");
        // The same launch velocity as the mace's sprint ability, so that one ran.
        assertTrue(server.run("use alice").contains("1.40, 0.35)"));
    }

    @Test
    void bow() {
        TestServer server = holding("legendary_bow");
        String eclipse = server.run("/time set noon", "use alice");
        assertTrue(eclipse.contains("time set 13000"));
        // Using the bow at noon jumps to night, 13000, and gives strength for 200 ticks.
        assertTrue(eclipse.contains("effect alice minecraft:strength 2 for 200 ticks"));
        assertFalse(server.run("tick 199").contains("time set"));
        // Only after all 200 ticks is the time put back to 6000.
        assertTrue(server.run("tick").contains("time set 6000"));

        server.run("join bob", "move bob 20 64 0");
        String target = server.summon("zombie", 0, 64, 20);
        assertFalse(server.run("shoot alice " + target).contains("explosion"));
        // A sneaking use arms alice's next shot only: her plain shot before and bob's after do not
        // explode.
        assertTrue(server.run("state alice sneak", "use alice", "shoot alice " + target).contains("explosion of 2.5 at (0.00, 64.98, 20.00) by alice"));
        assertFalse(server.run("shoot bob " + target).contains("explosion"));
        server.run("tick 100");

        String ahead = server.summon("zombie", 0, 64, 6);
        server.run("state alice sprint", "use alice");
        String barrage = server.run("tick 14");
        assertTrue(barrage.contains("damage " + ahead + " 10.00 (player), health 10.00"));
        // Two 10-damage hits within 14 ticks take the zombie from 20 to 0.
        assertTrue(barrage.contains("damage " + ahead + " 10.00 (player), health 0.00"));
    }

    @Test
    void mace() {
        TestServer server = holding("legendary_mace");
        String near = server.summon("zombie", 0, 64, 4);
        String far = server.summon("zombie", 0, 64, 12);
        // A plain use throws alice straight up at 1.25.
        assertTrue(server.run("use alice").contains("velocity alice (0.00, 1.25, 0.00)"));
        assertFalse(server.run("tick").contains("damage"));
        String shockwave = server.run("state alice land", "tick");
        // The shockwave comes on landing, not while airborne, and reaches the zombie at 4 but not
        // the one at 12.
        assertTrue(shockwave.contains("damage " + near + " 15.20 (player), health 4.80"));
        assertFalse(shockwave.contains("damage " + far));

        assertTrue(server.run("state alice sneak", "use alice").contains("added phantom-"));
        // One tick after it spawns, the phantom targets the nearby zombie.
        assertTrue(server.run("tick", "list").contains("target " + near));

        String launch = server.run("state alice sprint", "use alice");
        assertTrue(launch.contains("velocity " + near + " (0.00, 1.40, 0.35)"));
        // The sprint launch moves the zombie at 4 and leaves the one at 12.
        assertFalse(launch.contains("velocity " + far));
    }

    @Test
    void staff() {
        TestServer server = holding("legendary_staff");
        String ahead = server.summon("zombie", 0, 64, 10);
        server.run("state alice sprint", "use alice");
        String meteors = server.run("tick 30");
        // Five 3.0 explosions at the zombie over 30 ticks, which together deal it 30 damage.
        assertEquals(5, meteors.split("explosion of 3.0 at \\(0.00, 64.00, 10.00\\)").length - 1);
        assertTrue(meteors.contains("damage " + ahead + " 30.00 (player), health 0.00"));

        String near = server.summon("zombie", 0, 64, 5);
        String pulse = server.run("setblock 3 63 3 minecraft:diamond_ore", "setblock 1 63 1 minecraft:stone", "state alice walk", "use alice");
        assertTrue(pulse.contains("particles minecraft:end_rod x8 at (3.50, 63.50, 3.50)"));
        // The diamond ore at (3, 63, 3) is marked at its block centre; the stone is not.
        assertFalse(pulse.contains("at (1.50, 63.50, 1.50)"));
        assertTrue(pulse.contains("effect " + near + " minecraft:glowing"));

        server.run("state alice sneak", "use alice");
        // The sneaking use slows the zombie within 5 ticks.
        assertTrue(server.run("tick 5").contains("effect " + near + " minecraft:slowness 4 for 15 ticks"));
        server.run("tick 160");
    }
}

/*
 * Checks the overcharged chestplate through console lines: use pushes alice along her look while
 * gliding but not on foot, a sneaking use hits the zombie ahead with a sonic boom, and Dance of
 * Protection both cuts damage and scales the boost.
 */
package com.example.overchargeditems;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChestplateTest {
    @TempDir
    Path world;

    /**
     * With no arguments, the second run gets an empty array and prints nothing more.
     */
    private TestServer wearing(String... enchantments) {
        TestServer server = new TestServer(world);
        server.run("join alice", "wear alice overcharged_items:overcharged_chestplate", "hold alice overcharged_items:overcharged_chestplate");
        server.run(enchantments);
        return server;
    }

    @Test
    void boostsWhileGlidingAndSonicBoomsWhileSneaking() {
        TestServer server = wearing();
        assertFalse(server.run("use alice").contains("velocity alice"));
        assertTrue(server.run("tick 20", "state alice glide", "use alice").contains("velocity alice (0.00, 0.00, 1.15)"));

        String ahead = server.summon("zombie", 0, 64, 10);
        String boom = server.run("state alice sneak", "use alice");
        assertTrue(boom.contains("damage " + ahead + " 10.00 (sonic_boom), health 10.00"));
        assertTrue(boom.contains("velocity " + ahead + " (0.00, 0.45, 1.50)"));
    }

    @Test
    void danceOfProtectionCutsDamageAndScalesTheBoost() {
        // The worn chestplate guards; the held one, which use hands on, boosts.
        TestServer server = wearing("enchant alice chest overcharged_items:dance_of_protection 3",
                "enchant alice hand overcharged_items:dance_of_protection 3");
        // At level 3, 10 × (1 − 0.24) = 7.60, leaving 20 − 7.60 = 12.40.
        assertTrue(server.run("hurt alice 10").contains("damage alice 7.60 (generic), health 12.40"));
        // 1.49 is about the plain boost of 1.15 times the level-3 multiplier 1.3.
        assertTrue(server.run("state alice glide", "use alice").contains("velocity alice (0.00, 0.00, 1.49)"));
    }
}

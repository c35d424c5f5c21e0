/*
 * Checks the library's cooldown store, glide hook and Dance formulas through the sword, the
 * chestplate and DanceOfProtectionManager, each on a fresh server.
 */
package com.example.overchargeditems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.overchargeditems.enchantment.DanceOfProtectionManager;
import com.example.overchargeditems.enchantment.EnchantmentUtil;
import com.example.overchargeditems.item.ModItems;

import java.nio.file.Path;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The helper library's rules, through the mod's callers. */
class OverchargedLibTest {
    @TempDir
    Path world;

    @Test
    void cooldownsHoldPerPlayerAndAbilityUntilGameTimePasses() {
        TestServer server = new TestServer(world);
        server.run("join alice", "join bob", "move bob 30 64 0", "hold alice overcharged_items:legendary_sword",
                "hold bob overcharged_items:legendary_sword");
        assertTrue(server.run("use alice").contains("added lightning_bolt"));
        // Still cooling down, so the manager returns before running anything.
        assertFalse(server.run("use alice").contains("added lightning_bolt"));
        // Bob has his own UUID entry, so alice's cooldown does not block him.
        assertTrue(server.run("use bob").contains("added lightning_bolt"));
        // Sneaking picks another ability id, whose cooldown is kept apart from the lightning's.
        assertTrue(server.run("state alice sneak", "use alice").contains("velocity alice"));
        // The cooldown ends at set time + 100; after 99 ticks the game time is still below it.
        assertFalse(server.run("state alice walk", "tick 99", "use alice").contains("added lightning_bolt"));
        // At set time + 100, the strict < in isOnCooldown is false, so the lightning fires again.
        assertTrue(server.run("tick", "use alice").contains("added lightning_bolt"));
    }

    @Test
    void onlyAWornOverchargedChestplateGlides() {
        TestServer server = new TestServer(world);
        server.run("join alice", "join bob", "join carol", "wear alice overcharged_items:overcharged_chestplate",
                "wear carol minecraft:netherite_chestplate");
        assertTrue(server.run("state alice glide").contains("alice is gliding"));
        assertTrue(server.run("state bob glide").contains("bob cannot glide"));
        // A netherite chestplate is no HybridArmor, so the glide hook leaves the game's answer.
        assertTrue(server.run("state carol glide").contains("carol cannot glide"));
    }

    @Test
    void danceFormulasStartAtOneAndCapAtEightyPercent() {
        // Built only so the mod gets loaded, once per JVM, before the stacks below are made.
        new TestServer(world);
        assertEquals(1.0, DanceOfProtectionManager.getFlightMultiplier(enchanted(0)), 1e-9);
        assertEquals(1.3, DanceOfProtectionManager.getFlightMultiplier(enchanted(3)), 1e-9);
        assertEquals(0.0, DanceOfProtectionManager.getProtectionReduction(enchanted(0)), 1e-9);
        assertEquals(0.24, DanceOfProtectionManager.getProtectionReduction(enchanted(3)), 1e-9);
        // Level 20 at the 0.08 per level that level 3's 0.24 implies would give 1.6, so the 0.8
        // cap shows.
        assertEquals(0.8, DanceOfProtectionManager.getProtectionReduction(enchanted(20)), 1e-9);
    }

    private static ItemStack enchanted(int level) {
        ItemStack stack = new ItemStack(ModItems.OVERCHARGED_CHESTPLATE);
        stack.enchant(new Holder<>(EnchantmentUtil.DANCE_OF_PROTECTION), level);
        return stack;
    }
}

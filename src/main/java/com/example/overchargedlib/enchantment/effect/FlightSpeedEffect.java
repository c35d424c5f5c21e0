/*
 * Grows linearly from 1.0: level 3 at 0.1 per level gives 1.3.
 */
package com.example.overchargedlib.enchantment.effect;

public final class FlightSpeedEffect {
    private FlightSpeedEffect() {
    }

    public static double multiplier(int level, double perLevel) {
        return 1.0 + level * perLevel;
    }
}

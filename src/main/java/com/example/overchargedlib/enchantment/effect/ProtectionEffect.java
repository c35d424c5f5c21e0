package com.example.overchargedlib.enchantment.effect;

public final class ProtectionEffect {
    private static final double MAX_REDUCTION = 0.8;

    private ProtectionEffect() {
    }

    /** The share of damage taken away, at most 0.8. */
    public static double reduction(int level, double perLevel) {
        return Math.min(level * perLevel, MAX_REDUCTION);
    }
}

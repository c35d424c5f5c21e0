// Stand-in for the game's MobEffects: each effect is known by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

/**
 * Effects are plain ids here, where the game's fields hold registered effects.
 */
public final class MobEffects {
    public static final Identifier GLOWING = Identifier.withDefaultNamespace("glowing");
    public static final Identifier NIGHT_VISION = Identifier.withDefaultNamespace("night_vision");
    public static final Identifier RESISTANCE = Identifier.withDefaultNamespace("resistance");
    public static final Identifier SLOWNESS = Identifier.withDefaultNamespace("slowness");
    public static final Identifier SPEED = Identifier.withDefaultNamespace("speed");
    public static final Identifier STRENGTH = Identifier.withDefaultNamespace("strength");

    private MobEffects() {
    }
}

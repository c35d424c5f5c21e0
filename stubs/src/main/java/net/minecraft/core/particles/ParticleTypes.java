// Stand-in for the game's ParticleTypes: each particle type is known by its id.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

/**
 * Each type is only an Identifier here; in the game each is a registered particle type object.
 */
public final class ParticleTypes {
    public static final Identifier CLOUD = Identifier.withDefaultNamespace("cloud");
    public static final Identifier CRIT = Identifier.withDefaultNamespace("crit");
    public static final Identifier ELECTRIC_SPARK = Identifier.withDefaultNamespace("electric_spark");
    public static final Identifier END_ROD = Identifier.withDefaultNamespace("end_rod");
    public static final Identifier EXPLOSION = Identifier.withDefaultNamespace("explosion");
    public static final Identifier FLAME = Identifier.withDefaultNamespace("flame");
    public static final Identifier SMOKE = Identifier.withDefaultNamespace("smoke");
    public static final Identifier SONIC_BOOM = Identifier.withDefaultNamespace("sonic_boom");
    public static final Identifier SOUL = Identifier.withDefaultNamespace("soul");
    public static final Identifier SOUL_FIRE_FLAME = Identifier.withDefaultNamespace("soul_fire_flame");

    private ParticleTypes() {
    }
}

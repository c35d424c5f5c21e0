// Stand-in for the game's SoundEvents: each sound is known by its id.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Each field is the sound's id here, where the game's fields hold sound events.
 */
public final class SoundEvents {
    public static final Identifier AMETHYST_BLOCK_CHIME = Identifier.withDefaultNamespace("block.amethyst_block.chime");
    public static final Identifier ARMOR_EQUIP_NETHERITE = Identifier.withDefaultNamespace("item.armor.equip_netherite");
    public static final Identifier ARROW_SHOOT = Identifier.withDefaultNamespace("entity.arrow.shoot");
    public static final Identifier BLAZE_SHOOT = Identifier.withDefaultNamespace("entity.blaze.shoot");
    public static final Identifier ENDER_DRAGON_FLAP = Identifier.withDefaultNamespace("entity.ender_dragon.flap");
    public static final Identifier ENDER_DRAGON_GROWL = Identifier.withDefaultNamespace("entity.ender_dragon.growl");
    public static final Identifier LIGHTNING_BOLT_IMPACT = Identifier.withDefaultNamespace("entity.lightning_bolt.impact");
    public static final Identifier LIGHTNING_BOLT_THUNDER = Identifier.withDefaultNamespace("entity.lightning_bolt.thunder");
    public static final Identifier PHANTOM_AMBIENT = Identifier.withDefaultNamespace("entity.phantom.ambient");
    public static final Identifier PLAYER_ATTACK_STRONG = Identifier.withDefaultNamespace("entity.player.attack.strong");
    public static final Identifier WARDEN_SONIC_BOOM = Identifier.withDefaultNamespace("entity.warden.sonic_boom");

    private SoundEvents() {
    }
}

// Stand-in for the game's EntityType: an entity kind's id, size and eye height.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public final class EntityType<T extends Entity> {
    public static final EntityType<AbstractArrow> ARROW = new EntityType<>("arrow", 0.5F, 0.5F);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", 0.0F, 0.0F);
    public static final EntityType<Phantom> PHANTOM = new EntityType<>("phantom", 0.9F, 0.5F);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F, 1.62F);
    /**
     * With no eye height given, the zombie's eyes come out at 1.95 × 0.85 ≈ 1.66 here, where the
     * game sets 1.74.
     */
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", 0.6F, 1.95F);

    private final String id;
    private final float width;
    private final float height;
    private final float eyeHeight;

    private EntityType(String id, float width, float height, float eyeHeight) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    /** Without a given eye height the eyes are at 85% of the height, as in the game. */
    private EntityType(String id, float width, float height) {
        this(id, width, height, height * 0.85F);
    }

    public String getId() {
        return id;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getEyeHeight() {
        return eyeHeight;
    }
}

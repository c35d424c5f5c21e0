// Stand-in for the game's LightningBolt: on its first tick it hits each living entity near it for 5, unless it is
// visual only, and is gone.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void setVisualOnly(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    public void tick() {
        if (!visualOnly) {
            AABB area = new AABB(getX() - 3.0, getY() - 3.0, getZ() - 3.0, getX() + 3.0, getY() + 9.0, getZ() + 3.0);
            for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, area, Entity::isAlive)) {
                entity.hurt(damageSources().lightningBolt(), 5.0F);
            }
        }
        discard();
    }
}

// Stand-in for the game's Level: its entities and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/**
 * Queries scan one plain list of entities in full, and damageSources builds a new DamageSources on
 * every call, where the game's level keeps a single one.
 */
public abstract class Level {
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    public abstract boolean isClientSide();

    public long getGameTime() {
        return gameTime;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    /** The entities of the type whose box meets the given box and that pass the filter. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            System.out.println("removed " + entity.getScoreboardName());
        }
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT
    }
}

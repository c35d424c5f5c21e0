// Stand-in for the game's ServerLevel: entities, blocks, time and randomness; particles, sounds and explosions are printed.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private static final BlockState AIR = BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace("air")).defaultBlockState();

    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /**
     * Seeded with 0, so every run draws the same numbers, unlike the game's level random.
     */
    private final Random random = new Random(0L);
    private long dayTime;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Always true here, even for an entity already added, where the game refuses a UUID that is
     * already loaded.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        System.out.println("added " + entity.getScoreboardName() + " at " + entity.position());
        return true;
    }

    public Player getPlayerByUUID(UUID uuid) {
        for (Entity entity : entities) {
            if (entity instanceof Player player && player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    /**
     * Returns true even when the state is unchanged, where the game returns false.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public Random getRandom() {
        return random;
    }

    /** The time of day, which the time command sets and every tick advances. */
    public long getOverworldClockTime() {
        return dayTime;
    }

    public void setDayTime(long time) {
        dayTime = time;
        System.out.println("time set " + time);
    }

    public int sendParticles(Identifier type, double x, double y, double z, int count,
            double xSpread, double ySpread, double zSpread, double speed) {
        System.out.println(String.format(Locale.ROOT, "particles %s x%d at (%.2f, %.2f, %.2f)", type, count, x, y, z));
        // Returns the requested count here, where the game returns how many players the particles
        // were sent to.
        return count;
    }

    public void playSound(Player except, BlockPos pos, Identifier sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }

    /**
     * Only printed in this stub: no block or entity is affected, unlike the game.
     */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        System.out.println(String.format(Locale.ROOT, "explosion of %.1f at (%.2f, %.2f, %.2f) by %s, %s", radius, x, y, z,
                source == null ? "nothing" : source.getScoreboardName(), interaction));
    }

    /** One game tick: time advances, then every entity ticks. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : getEntities()) {
            entity.tick();
        }
    }
}

// Stand-in for the game's server start: a console that loads the mods, starts a world and plays it by typed lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.loader.impl.ModLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.block.Block;

public final class Main {
    private final MinecraftServer server;
    private final ServerLevel level;

    public Main(MinecraftServer server) {
        this.server = server;
        this.level = server.overworld();
    }

    /** Loads the mods, starts on the world folder (first argument, "world" by default) and reads lines. */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        // The first bare argument is the world folder here; the game's Main reads --world and
        // --universe options and otherwise the level-name server property.
        Main console = new Main(new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
    }

    /** Runs one typed line; a bad line prints why. */
    public void run(String line) {
        String text = line.split("#", 2)[0].strip();
        if (text.isEmpty()) {
            return;
        }
        // Only lines starting with a slash reach the dispatcher here; the game's server console
        // sends every line to it, slash or not.
        if (text.startsWith("/")) {
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), text);
            return;
        }
        String[] words = text.split("\\s+");
        try {
            switch (words[0]) {
                case "as" -> server.getCommands().performPrefixedCommand(player(words[1]).createCommandSourceStack(),
                        text.split("\\s+", 3)[2]);
                case "join" -> join(words[1]);
                case "summon" -> summon(words[1], number(words[2]), number(words[3]), number(words[4]));
                case "setblock" -> level.setBlockAndUpdate(new BlockPos((int) number(words[1]), (int) number(words[2]),
                        (int) number(words[3])), block(words[4]).defaultBlockState());
                case "hold" -> equip(player(words[1]), EquipmentSlot.MAINHAND, words[2]);
                case "wear" -> equip(player(words[1]), EquipmentSlot.CHEST, words[2]);
                case "enchant" -> enchant(player(words[1]), words[2], words[3], (int) number(words[4]));
                case "move" -> move(entity(words[1]), words);
                case "state" -> state(player(words[1]), words[2]);
                case "use" -> use(player(words[1]));
                case "craft" -> craft(player(words[1]), words[2]);
                case "shoot" -> shoot(player(words[1]), living(words[2]));
                case "hurt" -> living(words[1]).hurt(level.damageSources().generic(), (float) number(words[2]));
                case "tick" -> tick(words.length > 1 ? (int) number(words[1]) : 1);
                case "list" -> list();
                default -> throw new IllegalArgumentException("unknown line: " + words[0]);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("! missing words: " + text);
        } catch (IllegalArgumentException e) {
            System.out.println("! " + e.getMessage());
        }
    }

    private void join(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        // Players join at 0, 64, 0 on the ground here; the game places them at their saved
        // position or the world spawn.
        player.setPos(0.0, 64.0, 0.0);
        player.setOnGround(true);
        level.addFreshEntity(player);
    }

    private void summon(String type, double x, double y, double z) {
        Mob mob = switch (type) {
            case "zombie" -> new Zombie(EntityType.ZOMBIE, level);
            case "phantom" -> new Phantom(EntityType.PHANTOM, level);
            default -> throw new IllegalArgumentException("cannot summon " + type);
        };
        mob.setPos(x, y, z);
        mob.setOnGround(true);
        level.addFreshEntity(mob);
    }

    private void equip(ServerPlayer player, EquipmentSlot slot, String id) {
        ItemStack stack = new ItemStack(item(id));
        player.setItemSlot(slot, stack);
        ItemLore lore = stack.get(DataComponents.LORE);
        System.out.println(player.getScoreboardName() + " " + slot.name().toLowerCase(Locale.ROOT) + ": "
                + stack.getHoverName().getString() + (lore == null ? "" : " - " + lore.lines().get(0).getString()));
    }

    private void enchant(ServerPlayer player, String where, String id, int enchantmentLevel) {
        EquipmentSlot slot = switch (where) {
            case "hand" -> EquipmentSlot.MAINHAND;
            case "chest" -> EquipmentSlot.CHEST;
            default -> throw new IllegalArgumentException("no slot " + where);
        };
        ItemStack stack = player.getItemBySlot(slot);
        if (stack.isEmpty()) {
            throw new IllegalArgumentException(player.getScoreboardName() + " has nothing in " + where);
        }
        stack.enchant(new Holder<>(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(id))), enchantmentLevel);
        System.out.println(player.getScoreboardName() + " " + where + " enchanted with " + id + " " + enchantmentLevel);
    }

    private void move(Entity entity, String[] words) {
        entity.setPos(number(words[2]), number(words[3]), number(words[4]));
        if (words.length > 6) {
            entity.setRot((float) number(words[5]), (float) number(words[6]));
        }
        System.out.println("moved " + entity.getScoreboardName() + " to " + entity.position());
    }

    private void state(ServerPlayer player, String state) {
        player.setSprinting(state.equals("sprint"));
        player.setShiftKeyDown(state.equals("sneak"));
        switch (state) {
            case "walk", "sprint", "sneak" -> System.out.println(player.getScoreboardName() + " is " + state + "ing");
            case "glide" -> {
                player.setOnGround(false);
                System.out.println(player.getScoreboardName() + (player.tryToStartFallFlying() ? " is gliding" : " cannot glide"));
            }
            case "land" -> {
                player.stopFallFlying();
                player.setOnGround(true);
                player.setDeltaMovement(player.getDeltaMovement().x, 0.0, player.getDeltaMovement().z);
            }
            default -> throw new IllegalArgumentException("no state " + state);
        }
    }

    private void use(ServerPlayer player) {
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (stack.isEmpty()) {
            throw new IllegalArgumentException(player.getScoreboardName() + " holds nothing");
        }
        System.out.println("use: " + stack.getItem().use(level, player, InteractionHand.MAIN_HAND));
    }

    private void craft(ServerPlayer player, String id) {
        ResultSlot slot = new ResultSlot();
        ItemStack stack = new ItemStack(item(id));
        slot.onTake(player, stack);
        System.out.println(player.getScoreboardName() + (stack.isEmpty() ? " could not take " : " took ") + id
                + (slot.isTaken() ? ", using up the grid" : ", keeping the grid"));
    }

    private void shoot(ServerPlayer player, LivingEntity target) {
        AbstractArrow arrow = new AbstractArrow(EntityType.ARROW, level);
        arrow.setOwner(player);
        arrow.setPos(target.getX(), target.getY() + target.getType().getHeight() / 2.0, target.getZ());
        target.hurt(level.damageSources().arrow(arrow, player), 6.0F);
    }

    private void tick(int count) {
        // The world advances only when a tick line asks; the game's server ticks on its own loop,
        // about twenty times a second.
        for (int i = 0; i < count; i++) {
            server.tickServer();
        }
        System.out.println("ticked " + count + ", game time " + level.getGameTime() + ", day time " + level.getOverworldClockTime());
    }

    private void list() {
        for (Entity entity : level.getEntities()) {
            StringBuilder line = new StringBuilder(entity.getId() + " " + entity.getType().getId() + " "
                    + entity.getScoreboardName() + " at " + entity.position() + " velocity " + entity.getDeltaMovement());
            if (entity instanceof LivingEntity living) {
                line.append(String.format(Locale.ROOT, " health %.2f", living.getHealth()));
                living.getActiveEffects().forEach(effect -> line.append(" ").append(effect.effect()).append(" ").append(effect.duration()));
            }
            if (entity instanceof Mob mob && mob.getTarget() != null) {
                line.append(" target ").append(mob.getTarget().getScoreboardName());
            }
            System.out.println(line);
        }
    }

    private Entity entity(String name) {
        for (Entity entity : level.getEntities()) {
            if (entity.getScoreboardName().equals(name) || String.valueOf(entity.getId()).equals(name)) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity " + name);
    }

    private LivingEntity living(String name) {
        if (entity(name) instanceof LivingEntity living) {
            return living;
        }
        throw new IllegalArgumentException(name + " is not living");
    }

    private ServerPlayer player(String name) {
        if (entity(name) instanceof ServerPlayer player) {
            return player;
        }
        throw new IllegalArgumentException("no player " + name);
    }

    /** An item by id; a vanilla one is registered on first use. */
    private static Item item(String id) {
        Identifier identifier = Identifier.parse(id);
        Item item = BuiltInRegistries.ITEM.getValue(identifier);
        if (item == null && identifier.getNamespace().equals("minecraft")) {
            ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, identifier);
            item = Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
        }
        if (item == null) {
            throw new IllegalArgumentException("no item " + id);
        }
        return item;
    }

    /** A block by id; a vanilla one is registered on first use. */
    private static Block block(String id) {
        Identifier identifier = Identifier.parse(id);
        Block block = BuiltInRegistries.BLOCK.getValue(identifier);
        if (block == null && identifier.getNamespace().equals("minecraft")) {
            block = Registry.register(BuiltInRegistries.BLOCK, ResourceKey.create(Registries.BLOCK, identifier), new Block());
        }
        if (block == null) {
            throw new IllegalArgumentException("no block " + id);
        }
        return block;
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }
}

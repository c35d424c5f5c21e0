// Stand-in for the game's MinecraftServer: one overworld on a world folder, its commands and its tick.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldPath;
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();

    /** Starts on the world folder: commands are registered, then the Combat tab is filled and printed. */
    public MinecraftServer(Path worldPath) {
        this.worldPath = worldPath;
        try {
            Files.createDirectories(worldPath);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), new CommandBuildContext() {},
                Commands.CommandSelection.DEDICATED);
        List<Item> combat = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).invoker().modifyOutput(combat::add);
        for (Item item : combat) {
            System.out.println("combat tab: " + BuiltInRegistries.ITEM.getKey(item) + " (" + new ItemStack(item).getHoverName().getString() + ")");
        }
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public Path getWorldPath(LevelResource resource) {
        return worldPath.resolve(resource.id()).normalize();
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, 4);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** One server tick: the overworld ticks, then END_SERVER_TICK fires. */
    public void tickServer() {
        // This stub fires only END_SERVER_TICK, while Fabric also fires START_SERVER_TICK before
        // the game's tick.
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}

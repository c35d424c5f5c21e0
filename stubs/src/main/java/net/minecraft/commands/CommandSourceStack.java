// Stand-in for the game's CommandSourceStack: the console as a command source; feedback is printed.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    private final MinecraftServer server;

    public CommandSourceStack(MinecraftServer server) {
        this.server = server;
    }

    public ServerLevel getLevel() {
        return server.overworld();
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        System.out.println("feedback: " + message.get().getString());
    }

    public void sendFailure(Component message) {
        System.out.println("error: " + message.getString());
    }
}

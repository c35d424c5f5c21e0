// Stand-in for the game's ServerPlayer: a player, not an operator, whose messages are printed.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(((ServerLevel) level()).getServer(), 0);
    }

    /** The action bar is the line above the hotbar; otherwise the message goes to chat. */
    public void sendSystemMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "actionbar " : "message ") + getScoreboardName() + ": " + message.getString());
    }
}

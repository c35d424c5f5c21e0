// Stand-in for the game's PlayerList: broadcasts are printed.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;

public class PlayerList {
    public void broadcastSystemMessage(Component message, boolean actionBar) {
        System.out.println("broadcast: " + message.getString());
    }
}

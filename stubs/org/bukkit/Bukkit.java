// Stand-in for Bukkit's static entry point, answering from the stand-in Server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {
    public static Server server;

    /**
     * Returns nothing, unlike Bukkit, which returns the number of recipients.
     */
    public static void broadcastMessage(String message) {
        server.print("to everyone: " + message);
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }
}

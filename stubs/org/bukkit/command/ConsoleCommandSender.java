// Stand-in for Bukkit's ConsoleCommandSender: the server's console, with every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        Bukkit.server.print("to console: " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}

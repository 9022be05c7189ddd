// Stand-in for Bukkit's Player: a living entity that types commands; an operator has every permission, others none.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
    public boolean op;

    public Player(String name) {
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.server.print("to " + name + ": " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }
}

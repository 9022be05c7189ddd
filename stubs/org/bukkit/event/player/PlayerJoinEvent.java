// Stand-in for Bukkit's PlayerJoinEvent: a player joined.
package org.bukkit.event.player;

public class PlayerJoinEvent {
}

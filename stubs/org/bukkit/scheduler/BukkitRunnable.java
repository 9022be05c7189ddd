// Stand-in for Bukkit's BukkitRunnable: a task that the server runs after a delay, then every period, until cancelled.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private Server server;
    public long nextTick, period;
    public boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // No rescheduling check, unlike Bukkit, which throws.
        server = plugin.getServer();
        synchronized (server.tasks) {
            nextTick = server.currentTick + delay;
            this.period = period;
            server.tasks.add(this);
        }
    }

    public void cancel() {
        cancelled = true;
        synchronized (server.tasks) {
            server.tasks.remove(this);
        }
    }
}

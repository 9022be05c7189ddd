// Stand-in for Vault's Economy, as an economy plug-in provides it: each player's balance.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Economy {
    public final Map<String, Double> balances = new HashMap<>();

    /**
     * Returns nothing, unlike Vault, which returns an EconomyResponse.
     */
    public void depositPlayer(Player player, double amount) {
        double balance = balances.merge(player.getName(), amount, Double::sum);
        Bukkit.server.print("economy: " + amount + "$ deposited to " + player.getName() + ", balance " + balance + "$");
    }
}

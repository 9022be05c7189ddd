/*
 * Bukkit plugin entry point that registers a mob listener, this class as a join listener and the
 * arene command executor, then passes the next hour of the day to Fonctions.scheduler. Arena
 * settings live in static fields that other classes read: location, language, drop flag and money
 * amount. They are read from a YAML save file on the first player join rather than at enable, and
 * written back to the same file on disable.
 */
package ValroRo;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {

	public static Economy economy = null;
    public static Location location;
    /**
     * Per-instance guard so the save file is read only once per enable, on the first join.
     */
    public boolean firstPlayer = false;
    /**
     * Compared case-insensitively with "english" and "français"; any other value matches neither
     * branch, so language-dependent messages are skipped.
     */
    public static String language = "english";
    public static boolean dropsEnabled = false;
    public static int argent = 0;


    @Override
    public void onEnable() {
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        PluginManager pm = this.getServer().getPluginManager();

        if (language.equalsIgnoreCase("english")) {
            console.sendMessage(ChatColor.GREEN + "[MegaArene] Plugin ready !" );
        }
        if (language.equalsIgnoreCase("français")) {
            console.sendMessage(ChatColor.GREEN + "[MegaArene] Plugin actif !" );
        }

        pm.registerEvents(new ListenerMob(), this);
        pm.registerEvents(this, this);
        // Next hour from the wall clock, e.g. at 14:37 this passes 15; at 23:xx it passes 24, not
        // 0.
        Fonctions.scheduler(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1);

        this.getCommand("arene").setExecutor(new Commandes());
    }
    
    @EventHandler
    public void join(PlayerJoinEvent e) {
    	if (!firstPlayer) {
    		Load();
    		firstPlayer = true;
    	}
    	// Runs on every join; the result is discarded, and economy keeps its previous value when
    	// no Vault provider is registered.
    	setupEconomy();
    }
    
    private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		
		if (economy == null) {
			return false;
		}
		else return true;
	}

	public void Load() {
        // Path built from the process working directory; when the file is absent every static
        // setting keeps its default and location stays null.
        File SaveData = new File(System.getProperty("user.dir") + "/plugins/MegaArene/Config.save");
        if (SaveData.exists()) {
            FileConfiguration config = YamlConfiguration.loadConfiguration(SaveData);
            final String mondeNom = (String) config.get("World");
            // The raw casts expect each key to hold an integer; a missing key gives null, and
            // unboxing it throws.
            final int XPosition = (int) config.get("LocationX");
            final int YPosition = (int) config.get("LocationY");
            final int ZPosition = (int) config.get("LocationZ");
            language = (String) config.get("Language");
            dropsEnabled = config.getBoolean("Drops");
            argent = (int) config.get("Money");
            // Bukkit.getWorld returns null when no world by that name is loaded, giving a Location
            // without a world.
            location = new Location(Bukkit.getWorld(mondeNom), XPosition, YPosition, ZPosition);
        }
    }

    public void Save() {
        FileConfiguration config = new YamlConfiguration();
        config.set("World", location.getWorld().getName());
        // Only block coordinates are stored, so a reloaded location always sits on whole-block
        // values.
        config.set("LocationX", location.getBlockX());
        config.set("LocationY", location.getBlockY());
        config.set("LocationZ", location.getBlockZ());
        config.set("Language", language);
        config.set("Drops", dropsEnabled);
        config.set("Money", argent);
        try {
            config.save(System.getProperty("user.dir") + "/plugins/MegaArene/Config.save");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisable() {
        Fonctions.timer.cancel();
        this.Save();
        ConsoleCommandSender console = Bukkit.getConsoleSender();

        if (language.equalsIgnoreCase("english")) {
            console.sendMessage(ChatColor.GREEN + "[MegaArene] Plugin disabled !" );
        }
        if (language.equalsIgnoreCase("français")) {
            console.sendMessage(ChatColor.GREEN + "[MegaArene] Plugin desactive !" );
        }
    }

}

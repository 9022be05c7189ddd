// Stand-in for a Minecraft 1.12 server: loads the plug-in through plugin.yml, keeps the world `world`, runs ticks, commands and events.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final PrintStream out;
    public final World world = new World("world");
    public final ConsoleCommandSender console = new ConsoleCommandSender();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public long currentTick;
    public JavaPlugin plugin;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
        servicesManager.register(Economy.class, new Economy());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    private void run(Runnable action) {
        try {
            action.run();
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
    }

    @SuppressWarnings("unchecked")
    public void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            plugin.commands.put(name, new PluginCommand(name));
        }
        run(plugin::onEnable);
    }

    public void stop() {
        run(plugin::onDisable);
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            print("Unknown command: " + words[0]);
        } else {
            // The executor's boolean result is ignored here, whereas Bukkit sends the command's
            // usage text when it returns false.
            run(() -> command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)));
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            List<BukkitRunnable> due = new ArrayList<>();
            synchronized (tasks) {
                currentTick++;
                for (BukkitRunnable task : tasks) {
                    if (task.nextTick == currentTick) {
                        due.add(task);
                        task.nextTick += task.period;
                    }
                }
            }
            for (BukkitRunnable task : due) {
                if (!task.cancelled) {
                    run(task);
                }
            }
        }
    }

    public Player join(String name, Location location) {
        Player player = world.add(new Player(name), location);
        // Every joining player is made an operator here; a real server gives operator status only
        // to players on its operator list.
        player.op = true;
        pluginManager.callEvent(new PlayerJoinEvent());
        return player;
    }

    public LivingEntity entity(String name) {
        for (LivingEntity entity : world.entities) {
            String shown = ChatColor.stripColor(entity.getName());
            boolean boss = shown.equals("Arena Boss") || shown.equals("Boss arène");
            if (entity instanceof Player ? shown.equals(name) : boss && name.equals("boss")) {
                return entity;
            }
        }
        throw new IllegalArgumentException("No player or boss named " + name);
    }

    public void hit(LivingEntity damager, LivingEntity entity) {
        damage(new EntityDamageByEntityEvent(damager, entity, DamageCause.ENTITY_ATTACK));
    }

    public void shoot(LivingEntity shooter, LivingEntity entity) {
        Projectile arrow = new Projectile(shooter);
        pluginManager.callEvent(new ProjectileHitEvent(arrow, entity));
        damage(new EntityDamageByEntityEvent(arrow, entity, DamageCause.PROJECTILE));
    }

    private void damage(EntityDamageByEntityEvent event) {
        pluginManager.callEvent(event);
        // Each uncancelled hit or arrow takes exactly 1 health, whatever the attacker or the
        // event's damage, unlike real combat.
        if (!event.cancelled) {
            ((LivingEntity) event.getEntity()).damage(1);
        }
    }

    public void kill(LivingEntity killer, LivingEntity entity) {
        EntityEquipment equipment = entity.getEquipment();
        // The drops are exactly the non-null equipment pieces, with no drop chances or loot table,
        // unlike a real mob death.
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(equipment.helmet, equipment.chestplate, equipment.leggings, equipment.boots, equipment.mainHand));
        drops.removeIf(Objects::isNull);
        entity.killer = killer instanceof Player ? (Player) killer : null;
        EntityDeathEvent event = new EntityDeathEvent(entity, drops);
        pluginManager.callEvent(event);
        entity.remove();
        for (ItemStack item : event.getDrops()) {
            world.dropItem(entity.getLocation(), item);
        }
        if (event.droppedExp > 0) {
            print("world: " + event.droppedExp + " experience dropped at " + entity.getLocation());
        }
    }
}

// Stand-in for Bukkit's World: its living entities, blocks and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    public final List<LivingEntity> entities = new ArrayList<>();
    public final Map<String, Material> blocks = new HashMap<>();
    public final List<ItemStack> items = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LivingEntity> getLivingEntities() {
        return new ArrayList<>(entities);
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (LivingEntity entity : entities) {
            if (entity instanceof Player) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    /**
     * Spawns without firing a CreatureSpawnEvent, unlike a real world.
     */
    public LivingEntity spawnEntity(Location location, EntityType type) {
        return add(type.create.get(), location);
    }

    public <T extends LivingEntity> T add(T entity, Location location) {
        entity.world = this;
        entity.location = location;
        entities.add(entity);
        Bukkit.server.print("world: " + entity + " spawned at " + location);
        return entity;
    }

    /**
     * Records the stack and returns nothing, whereas Bukkit spawns an Item entity and returns it.
     */
    public void dropItem(Location location, ItemStack item) {
        items.add(item);
        Bukkit.server.print("world: " + item + " dropped at " + location);
    }
}

// Stand-in for Bukkit's Block: one place of a world's blocks, AIR until set.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final String place;

    public Block(World world, String place) {
        this.world = world;
        this.place = place;
    }

    public Material getType() {
        return world.blocks.getOrDefault(place, Material.AIR);
    }

    public void setType(Material type) {
        world.blocks.put(place, type);
        Bukkit.server.print("world: block at " + place + " set to " + type);
    }
}

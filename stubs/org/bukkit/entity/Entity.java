// Stand-in for Bukkit's Entity: its kind, its name (the custom name once set), its place.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    String name = getClass().getSimpleName();
    public World world;
    public Location location;

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " '" + name + "'";
    }
}

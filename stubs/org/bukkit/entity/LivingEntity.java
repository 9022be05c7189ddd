// Stand-in for Bukkit's LivingEntity: health, max health, potion effects, equipment, AI, killer.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    public double health = 20;
    public final AttributeInstance maxHealth = new AttributeInstance();
    public final List<PotionEffect> effects = new ArrayList<>();
    private final EntityEquipment equipment = new EntityEquipment();
    public boolean ai;
    public Player killer;
    private boolean dead;

    public void remove() {
        dead = true;
        world.entities.remove(this);
        Bukkit.server.print("world: " + this + " removed");
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
        Bukkit.server.print("world: " + this + " gets " + effect);
    }

    public void damage(double amount) {
        health = Math.max(0, health - amount);
        Bukkit.server.print("world: " + amount + " damage to " + this);
    }

    /**
     * Any attribute gives the max-health instance here; Bukkit looks up the one asked for.
     */
    public AttributeInstance getAttribute(Attribute attribute) {
        return maxHealth;
    }

    public void setCustomName(String name) {
        this.name = name;
    }

    /**
     * No range check, unlike Bukkit, which throws for health outside zero to the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
        Bukkit.server.print("world: health set, " + this);
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public boolean isDead() {
        return dead;
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public Player getKiller() {
        return killer;
    }

    @Override
    public String toString() {
        return super.toString() + " (health " + health + ")";
    }
}

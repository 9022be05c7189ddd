// Stand-in for Bukkit's EntityDamageByEntityEvent: a blow or an arrow, which a cancel stops.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager, entity;
    private final DamageCause cause;
    public boolean cancelled;

    /**
     * No damage amount here, unlike Bukkit, so getDamage and setDamage are absent.
     */
    public EntityDamageByEntityEvent(Entity damager, Entity entity, DamageCause cause) {
        this.damager = damager;
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

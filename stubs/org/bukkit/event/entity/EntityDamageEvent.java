// Stand-in for Bukkit's EntityDamageEvent: the causes of damage.
package org.bukkit.event.entity;

public class EntityDamageEvent {
    public enum DamageCause {
        ENTITY_ATTACK, PROJECTILE
    }
}

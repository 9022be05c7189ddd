// Stand-in for Bukkit's PotionEffectType: the effects that MegaArene gives.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, LEVITATION, POISON, SLOW, SLOW_DIGGING, SATURATION, SPEED, GLOWING, INCREASE_DAMAGE
}

// Stand-in for Bukkit's Enchantment: the enchantments that MegaArene gives.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL, FROST_WALKER, ARROW_DAMAGE, ARROW_FIRE, DAMAGE_ALL
}

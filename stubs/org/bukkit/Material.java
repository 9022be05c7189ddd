// Stand-in for Bukkit's Material: the blocks and items that MegaArene uses.
package org.bukkit;

public enum Material {
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, DIAMOND_SWORD, BOW, WEB, AIR
}

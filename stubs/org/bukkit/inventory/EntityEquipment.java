// Stand-in for Bukkit's EntityEquipment: the armour and the item in hand.
package org.bukkit.inventory;

public class EntityEquipment {
    public ItemStack helmet, chestplate, leggings, boots, mainHand;

    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    public void setChestplate(ItemStack item) {
        chestplate = item;
    }

    public void setLeggings(ItemStack item) {
        leggings = item;
    }

    public void setBoots(ItemStack item) {
        boots = item;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }
}

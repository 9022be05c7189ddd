// Stand-in for Bukkit's AttributeInstance: an entity's max health.
package org.bukkit.attribute;

public class AttributeInstance {
    public double baseValue = 20;

    public void setBaseValue(double value) {
        baseValue = value;
    }
}

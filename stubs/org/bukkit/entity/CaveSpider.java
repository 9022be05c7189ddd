// Stand-in for Bukkit's CaveSpider.
package org.bukkit.entity;

public class CaveSpider extends LivingEntity {
}

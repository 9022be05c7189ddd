// Stand-in for Bukkit's EntityType: each kind names the entity class that spawnEntity makes.
package org.bukkit.entity;

import java.util.function.Supplier;

public enum EntityType {
    WITHER_SKELETON(WitherSkeleton::new), ZOMBIE(Zombie::new), SKELETON(Skeleton::new), CAVE_SPIDER(CaveSpider::new);

    public final Supplier<LivingEntity> create;

    EntityType(Supplier<LivingEntity> create) {
        this.create = create;
    }
}

// Stand-in for Bukkit's WitherSkeleton, a kind of Skeleton.
package org.bukkit.entity;

public class WitherSkeleton extends Skeleton {
}

/*
 * Timer task that spawns one randomly chosen, heavily buffed boss at the arena location held in
 * MainClass, but only if that world has at least one player. The boss is named by
 * MainClass.language and gets 200 health plus speed, glowing and strength effects. Non-spider
 * bosses also get enchanted diamond armour and a bow or sword, while a cave spider gets a
 * repeating Bukkit task that keeps cobwebs around it and clears them when it dies. Every boss gets
 * a second task that removes it if it is still alive after 36000 ticks. With no players present
 * the spawn is retried instead.
 */
package ValroRo;

import java.util.Calendar;
import java.util.Random;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Monstre extends TimerTask implements Listener {
    /**
     * Read by the scheduled tasks below after run returns; a later run on the same instance
     * replaces it.
     */
    LivingEntity mob = null;
    /**
     * Cobweb blocks placed on the last spider tick, one per side; null means nothing was placed
     * there, so nothing needs clearing.
     */
    Block lastBlock1, lastBlock2, lastBlock3, lastBlock4;

    /**
     * Hour of day this task belongs to, compared with the current hour when retrying.
     */
    private int heure;

    public Monstre(int heure) {
        this.heure = heure;
    }

    @Override
    public void run() {
        // A null arena location or world throws NullPointerException here, which goes to the catch
        // below and broadcasts an error instead of spawning.
        try {
            if (MainClass.location.getWorld().getPlayers().size() > 0) {
                Random rand = new Random();

                // nextInt(4) gives 0 to 3 inclusive, one value for each mob type below, each with
                // equal chance.
                int randomNum = rand.nextInt((3 - 0) + 1) + 0;

                if (randomNum == 0) {
                    mob = (LivingEntity) MainClass.location.getWorld().spawnEntity(MainClass.location, EntityType.WITHER_SKELETON);
                }
                if (randomNum == 1) {
                    mob = (LivingEntity) MainClass.location.getWorld().spawnEntity(MainClass.location, EntityType.ZOMBIE);
                }
                if (randomNum == 2) {
                    mob = (LivingEntity) MainClass.location.getWorld().spawnEntity(MainClass.location, EntityType.SKELETON);
                }
                if (randomNum == 3) {
                    mob = (LivingEntity) MainClass.location.getWorld().spawnEntity(MainClass.location, EntityType.CAVE_SPIDER);
                }

                AttributeInstance healthAttribute = mob.getAttribute(Attribute.GENERIC_MAX_HEALTH);

                // 999999 ticks outlasts the despawn delay; amplifier 2 is effect level III.
                mob.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
                mob.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 999999, 0));
                mob.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999, 2));
                // With any language other than these two the boss gets no custom name.
                if (MainClass.language.equalsIgnoreCase("english")) {
                    mob.setCustomName(ChatColor.GOLD + "Arena Boss");
                }
                if (MainClass.language.equalsIgnoreCase("français")) {
                    mob.setCustomName(ChatColor.GOLD + "Boss arène");
                }

                if (!(mob instanceof CaveSpider)) {
                    if (mob instanceof Skeleton && !(mob instanceof WitherSkeleton)) {
                        // The max health attribute is raised before setHealth, since Bukkit
                        // rejects a health value above the current maximum.
                        healthAttribute.setBaseValue(200);
                        mob.setHealth(200);
                    } else {
                        healthAttribute.setBaseValue(200);
                        mob.setHealth(200);
                    }

                    ItemStack casque = new ItemStack(Material.DIAMOND_HELMET, 1);
                    // Protection IV is the highest level; addEnchantment throws for a level above
                    // an enchantment's maximum or an unsuitable item.
                    casque.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);

                    ItemStack plastron = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
                    plastron.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);

                    ItemStack pantalon = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
                    pantalon.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);

                    ItemStack bottes = new ItemStack(Material.DIAMOND_BOOTS, 1);
                    bottes.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
                    bottes.addEnchantment(Enchantment.FROST_WALKER, 2);

                    mob.getEquipment().setHelmet(casque);
                    mob.getEquipment().setChestplate(plastron);
                    mob.getEquipment().setLeggings(pantalon);
                    mob.getEquipment().setBoots(bottes);

                    // The WitherSkeleton exclusion sends wither skeletons to the sword path, since
                    // in some Bukkit API versions WitherSkeleton is a subtype of Skeleton.
                    if (mob instanceof Skeleton && !(mob instanceof WitherSkeleton)) {
                        ItemStack arc = new ItemStack(Material.BOW, 1);
                        arc.addEnchantment(Enchantment.ARROW_DAMAGE, 5);
                        arc.addEnchantment(Enchantment.ARROW_FIRE, 1);

                        mob.getEquipment().setItemInMainHand(arc);
                    } else {
                        ItemStack epee = new ItemStack(Material.DIAMOND_SWORD, 1);
                        epee.addEnchantment(Enchantment.DAMAGE_ALL, 5);

                        mob.getEquipment().setItemInMainHand(epee);
                    }
                } else {
                    healthAttribute.setBaseValue(200);
                    mob.setHealth(200);

                    // The spider leaves cobwebs around itself, cleared again on its next move or death
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            // cancel() only stops future runs, so after a death found here the
                            // rest of this pass still executes.
                            if (mob.isDead()) {
                                if (lastBlock1 != null) {
                                    lastBlock1.setType(Material.AIR);
                                }
                                if (lastBlock2 != null) {
                                    lastBlock2.setType(Material.AIR);
                                }
                                if (lastBlock3 != null) {
                                    lastBlock3.setType(Material.AIR);
                                }
                                if (lastBlock4 != null) {
                                    lastBlock4.setType(Material.AIR);
                                }
                                cancel();
                            }

                            // Each side repeats one pattern: remove the previous web, then place a
                            // new one beside the mob only if that block is air, so non-air blocks
                            // are not replaced or later erased; a mob that has not moved gets the
                            // same web back.
                            if (lastBlock1 != null) {
                                lastBlock1.setType(Material.AIR);
                            }
                            Location location1 = new Location(mob.getLocation().getWorld(), mob.getLocation().getX(), mob.getLocation().getY(), mob.getLocation().getZ());
                            // Offset from the mob's position, e.g. a mob at x=10.4 gives a
                            // location at x=11.4, which is block 11.
                            location1.setX(mob.getLocation().getX() + 1);
                            Block block1 = location1.getBlock();
                            if (block1.getType() == Material.AIR) {
                                block1.setType(Material.WEB);
                            } else {
                                block1 = null;
                            }
                            lastBlock1 = block1;

                            if (lastBlock2 != null) {
                                lastBlock2.setType(Material.AIR);
                            }
                            Location location2 = new Location(mob.getLocation().getWorld(), mob.getLocation().getX(), mob.getLocation().getY(), mob.getLocation().getZ());
                            location2.setX(mob.getLocation().getX() - 1);
                            Block block2 = location2.getBlock();
                            if (block2.getType() == Material.AIR) {
                                block2.setType(Material.WEB);
                            } else {
                                block2 = null;
                            }
                            lastBlock2 = block2;

                            if (lastBlock3 != null) {
                                lastBlock3.setType(Material.AIR);
                            }
                            Location location3 = new Location(mob.getLocation().getWorld(), mob.getLocation().getX(), mob.getLocation().getY(), mob.getLocation().getZ());
                            // The four offsets cover x+1, x-1, z-1 and z+1, the horizontal
                            // neighbours; no web is placed above or below.
                            location3.setZ(mob.getLocation().getZ() - 1);
                            Block block3 = location3.getBlock();
                            if (block3.getType() == Material.AIR) {
                                block3.setType(Material.WEB);
                            } else {
                                block3 = null;
                            }
                            lastBlock3 = block3;

                            if (lastBlock4 != null) {
                                lastBlock4.setType(Material.AIR);
                            }
                            Location location4 = new Location(mob.getLocation().getWorld(), mob.getLocation().getX(), mob.getLocation().getY(), mob.getLocation().getZ());
                            location4.setZ(mob.getLocation().getZ() + 1);
                            Block block4 = location4.getBlock();
                            if (block4.getType() == Material.AIR) {
                                block4.setType(Material.WEB);
                            } else {
                                block4 = null;
                            }
                            lastBlock4 = block4;

                            // A second death check clears the webs this pass just placed, since a
                            // death caught at the top does not stop the pass.
                            if (mob.isDead()) {
                                if (lastBlock1 != null) {
                                    lastBlock1.setType(Material.AIR);
                                }
                                if (lastBlock2 != null) {
                                    lastBlock2.setType(Material.AIR);
                                }
                                if (lastBlock3 != null) {
                                    lastBlock3.setType(Material.AIR);
                                }
                                if (lastBlock4 != null) {
                                    lastBlock4.setType(Material.AIR);
                                }
                                cancel();
                            }
                        }
                    }.runTaskTimer(MainClass.getPlugin(MainClass.class), 10, 10);
                }

                mob.setAI(true);

                // Despawn the boss if it is still alive after the delay
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (!mob.isDead()) {
                            mob.remove();
                        }

                        cancel();
                    }
                }.runTaskTimer(MainClass.getPlugin(MainClass.class), 36000, 36000);
            } else {
                // Retry when the arena world has no players: after 200 ticks (10 seconds) a new
                // Monstre for the same hour runs inline if the current hour is at or past heure,
                // and it schedules its own retry if still empty. Retries thus continue every 200
                // ticks until a player is present or the hour test fails, e.g. heure 15 keeps
                // retrying through 23:59 and stops at midnight, when the hour becomes 0.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (heure <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                            new Monstre(heure).run();
                            cancel();
                        } else {
                            cancel();
                        }

                    }
                }.runTaskTimer(MainClass.getPlugin(MainClass.class), 200, 200);
            }
        } catch (NullPointerException e) {
            // Reached for any NullPointerException in the spawn path, such as an unset arena
            // location or a null world; the message follows the same two-language check as
            // elsewhere.
            if (MainClass.language.equalsIgnoreCase("english")) {
                Bukkit.broadcastMessage(ChatColor.GOLD + "Error while creating mob, please contact an administrator !");
            }
            if (MainClass.language.equalsIgnoreCase("français")) {
                Bukkit.broadcastMessage(ChatColor.GOLD + "Erreur lors de la création du mob ! Veuillez contacter un administrateur");
            }
            e.printStackTrace();
        }
    }
}

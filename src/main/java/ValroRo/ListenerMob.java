/*
 * Gives arena bosses their special attacks, projectile immunity and death rewards through three
 * Bukkit event handlers. A boss is recognised only by its display name, gold followed by the
 * French or English boss name, together with its entity type, so any mob carrying that name is
 * treated the same way. Death rewards read MainClass.economy, MainClass.argent and
 * MainClass.dropsEnabled, which are shared with the command handler.
 */
package ValroRo;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ListenerMob implements Listener{

    /**
     * When a boss skeleton's arrow strikes a living entity, adds blindness for 80 ticks (4
     * seconds), levitation for 1.5 seconds and Poison III for 2.5 seconds, plus 10 points (five
     * hearts) of extra damage. A hit on a block gives a null hit entity, which fails the
     * instanceof check.
     */
    @EventHandler
    public void onBossArrowHit(ProjectileHitEvent event){
        if(event.getEntity().getShooter() instanceof Skeleton) {
            // The cast holds because a Skeleton is a LivingEntity. The check above also matches
            // wither skeletons, which extend Skeleton in this API.
            LivingEntity entity = (LivingEntity) event.getEntity().getShooter();
            if (entity.getName().equals(ChatColor.GOLD+"Boss arène")||entity.getName().equals(ChatColor.GOLD+"Arena Boss")) {
                if (event.getHitEntity() instanceof LivingEntity) {
                    LivingEntity entityHit = (LivingEntity) event.getHitEntity();
                    entityHit.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,80,0));
                    entityHit.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION,30,0));
                    entityHit.addPotionEffect(new PotionEffect(PotionEffectType.POISON,50,2));
                    entityHit.damage(10);
                }
            }
        }
    }

    /**
     * Three independent checks run on every entity-on-entity hit, so one event can be both
     * cancelled and used for boss effects. Damage from entity.damage comes on top of the hit's own
     * damage.
     */
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event){
        if(event.getDamager() instanceof CaveSpider){
            if(event.getDamager().getName().equals(ChatColor.GOLD+"Boss arène")||event.getDamager().getName().equals(ChatColor.GOLD+"Arena Boss")) {
                if (event.getEntity() instanceof LivingEntity) {
                    LivingEntity entity = (LivingEntity) event.getEntity();
                    // A cave spider boss adds 4 points of damage and Slowness III for 20 ticks,
                    // which is one second.
                    entity.damage(4);
                    entity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,20, 2));
                }
            }
        }
        // A zombie boss takes no damage from projectile hits because the event is cancelled.
        if(event.getEntity().getName().equals(ChatColor.GOLD+"Boss arène")||event.getEntity().getName().equals(ChatColor.GOLD+"Arena Boss")){
            if(event.getEntity() instanceof Zombie){
                if(event.getCause()== EntityDamageEvent.DamageCause.PROJECTILE){
                    event.setCancelled(true);
                }
            }
        }
        if(event.getDamager() instanceof Zombie){
            if(event.getDamager().getName().equals(ChatColor.GOLD+"Boss arène")||event.getDamager().getName().equals(ChatColor.GOLD+"Arena Boss")) {
                if (event.getEntity() instanceof LivingEntity) {
                    LivingEntity entity = (LivingEntity) event.getEntity();
                    // A zombie boss adds 12 points (six hearts) plus three seconds of blindness,
                    // Mining Fatigue IV, saturation and Slowness V. Amplifiers count from zero, so
                    // 4 means level V.
                    entity.damage(12);
                    entity.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,60,0));
                    entity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,60,3));
                    entity.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,60,0));
                    entity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,60,4));
                }
            }
        }
    }

    /**
     * Each boss kind clears the vanilla drops and sets its own experience. It pays
     * MainClass.argent through the economy only when a player dealt the killing blow; a null
     * killer, as with environmental deaths, skips the payment.
     */
    @EventHandler
    public void onEntityDeath(EntityDeathEvent e){
        // Wither skeleton and zombie bosses share the melee reward set, which ends with a
        // Sharpness V diamond sword.
        if(e.getEntity() instanceof WitherSkeleton || e.getEntity() instanceof Zombie){
            if(e.getEntity().getName().equals(ChatColor.GOLD+"Boss arène")||e.getEntity().getName().equals(ChatColor.GOLD+"Arena Boss")){
                e.getDrops().clear();
                e.setDroppedExp(600);
                Player killer = e.getEntity().getKiller();
                if(killer != null){
                    MainClass.economy.depositPlayer(killer, MainClass.argent);
                    killer.sendMessage(ChatColor.GREEN+"Vous avez gagné "+MainClass.argent+"$ !");
                }
                // Armour and the weapon drop only while drops are enabled. Every enchantment level
                // used is the normal maximum, which addEnchantment accepts.
                if(MainClass.dropsEnabled){
                    ItemStack casque = new ItemStack(Material.DIAMOND_HELMET,1);
                    casque.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    ItemStack plastron = new ItemStack(Material.DIAMOND_CHESTPLATE,1);
                    plastron.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    ItemStack pantalon = new ItemStack(Material.DIAMOND_LEGGINGS,1);
                    pantalon.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    ItemStack bottes = new ItemStack(Material.DIAMOND_BOOTS,1);
                    bottes.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    ItemStack epee = new ItemStack(Material.DIAMOND_SWORD,1);
                    epee.addEnchantment(Enchantment.DAMAGE_ALL,5);
                    // Each item is dropped as a separate entity at the death location.
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),casque);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),plastron);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),pantalon);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),bottes);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),epee);
                }
            }
        }
        // The WitherSkeleton exclusion keeps wither skeleton bosses out of this branch, since they
        // also match Skeleton and are already rewarded above.
        if(e.getEntity() instanceof Skeleton&&!(e.getEntity() instanceof  WitherSkeleton)){
            if(e.getEntity().getName().equals(ChatColor.GOLD+"Boss arène")||e.getEntity().getName().equals(ChatColor.GOLD+"Arena Boss")){
                e.getDrops().clear();
                e.setDroppedExp(600);
                Player killer = e.getEntity().getKiller();
                if(killer != null){
                    MainClass.economy.depositPlayer(killer, MainClass.argent);
                    killer.sendMessage(ChatColor.GREEN+"Vous avez gagné "+MainClass.argent+"$ !");
                }
                if(MainClass.dropsEnabled){
                    ItemStack casque = new ItemStack(Material.DIAMOND_HELMET,1);
                    casque.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    ItemStack plastron = new ItemStack(Material.DIAMOND_CHESTPLATE,1);
                    plastron.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    ItemStack pantalon = new ItemStack(Material.DIAMOND_LEGGINGS,1);
                    pantalon.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    ItemStack bottes = new ItemStack(Material.DIAMOND_BOOTS,1);
                    bottes.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,4);
                    // The bow, with Power V and Flame I, takes the place of the sword.
                    ItemStack arc = new ItemStack(Material.BOW,1);
                    arc.addEnchantment(Enchantment.ARROW_DAMAGE,5);
                    arc.addEnchantment(Enchantment.ARROW_FIRE,1);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),casque);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),plastron);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),pantalon);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),bottes);
                    e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),arc);
                }
            }
        }
        // The cave spider boss gives more experience, 1000, and its stack of 10 cobwebs drops
        // whatever the drops setting is.
        if(e.getEntity() instanceof CaveSpider){
            if(e.getEntity().getName().equals(ChatColor.GOLD+"Boss arène")||e.getEntity().getName().equals(ChatColor.GOLD+"Arena Boss")){
                e.getDrops().clear();
                e.setDroppedExp(1000);
                Player killer = e.getEntity().getKiller();
                if(killer != null){
                    MainClass.economy.depositPlayer(killer, MainClass.argent);
                    killer.sendMessage(ChatColor.GREEN+"Vous avez gagné "+MainClass.argent+"$ !");
                }
                ItemStack fil = new ItemStack(Material.WEB,10);
                e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),fil);
            }
        }
    }
}

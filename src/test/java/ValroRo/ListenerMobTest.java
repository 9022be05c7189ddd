package ValroRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ListenerMobTest extends ArenaTest {

    /**
     * Reduces the effects to their types and drops duration, amplifier and order, so the sets
     * compare whatever order the effects were applied in.
     */
    private static Set<PotionEffectType> effects(LivingEntity entity) {
        Set<PotionEffectType> types = EnumSet.noneOf(PotionEffectType.class);
        for (PotionEffect effect : entity.effects) {
            types.add(effect.type);
        }
        return types;
    }

    /**
     * Materials of the items dropped in the world so far, kept in drop order, which
     * bossDeathPaysTheKillerAndDropsItsGear relies on.
     */
    private List<Material> dropped() {
        List<Material> types = new ArrayList<>();
        for (ItemStack item : server.world.items) {
            types.add(item.type);
        }
        return types;
    }

    @Test
    void skeletonBossArrowsBlindLiftAndPoison() {
        Player player = arena();
        server.shoot(boss(Skeleton.class), player);
        // The whole list is compared as text, so each effect's duration and amplifier are pinned
        // along with its order.
        assertEquals("[BLINDNESS (80 ticks, amplifier 0), LEVITATION (30 ticks, amplifier 0), POISON (50 ticks, amplifier 2)]", player.effects.toString());
        assertEquals(9, player.health);
    }

    @Test
    void onlyTheBossArrowsAndBlowsDoMore() {
        Player player = arena();
        server.shoot(server.world.spawnEntity(MainClass.location, EntityType.SKELETON), player);
        server.hit(server.world.spawnEntity(MainClass.location, EntityType.ZOMBIE), player);
        server.hit(server.world.spawnEntity(MainClass.location, EntityType.CAVE_SPIDER), player);
        server.shoot(player, player);
        // None of these attackers is a boss, so neither effects nor extra damage are expected; 16
        // is the health after these four hits.
        assertTrue(player.effects.isEmpty());
        assertEquals(16, player.health);
    }

    @Test
    void caveSpiderAndZombieBossBlows() {
        Player player = arena();
        LivingEntity spider = boss(CaveSpider.class);
        server.hit(spider, player);
        assertEquals(15, player.health);
        assertEquals(EnumSet.of(PotionEffectType.SLOW), effects(player));
        // The spider is removed and the effects cleared so that the zombie boss's blow is judged
        // alone; health is not reset, so the 2 is counted down from the spider's 15.
        spider.remove();
        player.effects.clear();
        server.hit(boss(Zombie.class), player);
        assertEquals(2, player.health);
        assertEquals(EnumSet.of(PotionEffectType.BLINDNESS, PotionEffectType.SLOW_DIGGING, PotionEffectType.SATURATION, PotionEffectType.SLOW), effects(player));
    }

    @Test
    void zombieBossTakesNoArrow() {
        Player player = arena();
        LivingEntity zombie = boss(Zombie.class);
        // The player's arrow must leave the zombie boss at its full 200, while the melee hit takes
        // the usual 1 point.
        server.shoot(player, zombie);
        assertEquals(200, zombie.health);
        server.hit(player, zombie);
        assertEquals(199, zombie.health);
    }

    @Test
    void bossDeathPaysTheKillerAndDropsItsGear() throws Exception {
        Player player = arena();
        // Reward per kill; the two kills below take player1's balance to 500 and then 1000.
        MainClass.argent = 500;
        type("arene drops true");
        server.kill(player, boss(Zombie.class));
        assertEquals(500, MainClass.economy.balances.get("player1"));
        assertTrue(output().contains("to player1: Vous avez gagné 500$ !\n"), output());
        assertTrue(output().contains("world: 600 experience dropped"), output());
        server.kill(player, boss(Skeleton.class));
        assertEquals(1000, MainClass.economy.balances.get("player1"));
        // Expected drops are in equipment order, helmet to boots and then the hand item: the
        // zombie's diamond sword first, then the skeleton's bow.
        List<Material> armour = Arrays.asList(Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS);
        List<Material> expected = new ArrayList<>(armour);
        expected.add(Material.DIAMOND_SWORD);
        expected.addAll(armour);
        expected.add(Material.BOW);
        assertEquals(expected, dropped());
    }

    @Test
    void caveSpiderBossDropsCobwebsAndMoreExperience() throws Exception {
        Player player = arena();
        server.kill(player, boss(CaveSpider.class));
        assertEquals(1, server.world.items.size());
        // dropsEnabled is still false from start(), yet one stack of 10 cobwebs is expected, so
        // this drop does not depend on the drops switch.
        assertEquals("10 WEB", server.world.items.get(0).toString());
        assertTrue(output().contains("world: 1000 experience dropped"), output());
    }

    @Test
    void deathRulesForDropsKillerAndOtherMobs() throws Exception {
        Player player = arena();
        MainClass.argent = 500;
        server.kill(player, boss(Zombie.class));
        // With drops still disabled, the zombie boss's gear is expected to vanish.
        assertTrue(server.world.items.isEmpty());
        type("arene drops true");
        server.kill(server.world.spawnEntity(MainClass.location, EntityType.ZOMBIE), boss(Skeleton.class));
        assertEquals(5, server.world.items.size());
        assertEquals(Collections.singletonMap("player1", 500.0), MainClass.economy.balances);
        LivingEntity zombie = server.world.spawnEntity(MainClass.location, EntityType.ZOMBIE);
        zombie.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET, 1));
        server.kill(player, zombie);
        // An ordinary zombie's helmet still drops, after the five boss items, so the drop rule
        // applies only to bosses.
        assertEquals(Material.DIAMOND_HELMET, dropped().get(5));
    }
}

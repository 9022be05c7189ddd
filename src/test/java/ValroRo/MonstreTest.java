package ValroRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class MonstreTest extends ArenaTest {

    @Test
    void spawnMakesABossWhoseKindDecidesItsGear() throws Exception {
        arena();
        Set<Class<?>> kinds = new HashSet<>();
        // Keeps spawning until four distinct classes have been seen; the kind is random, so the
        // number of rounds varies.
        while (kinds.size() < 4) {
            type("arene spawn");
            LivingEntity boss = server.entity("boss");
            kinds.add(boss.getClass());
            assertEquals("§6Arena Boss", boss.getName());
            assertEquals(MainClass.location, boss.getLocation());
            assertEquals(200, boss.maxHealth.baseValue);
            assertEquals(200, boss.health);
            assertTrue(boss.ai);
            Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
            for (PotionEffect effect : boss.effects) {
                effects.add(effect.type);
            }
            assertEquals(EnumSet.of(PotionEffectType.SPEED, PotionEffectType.GLOWING, PotionEffectType.INCREASE_DAMAGE), effects);
            EntityEquipment gear = boss.getEquipment();
            // The cave spider wears nothing, while the other three kinds share the enchanted
            // diamond armour and differ only in the hand item.
            if (boss instanceof CaveSpider) {
                assertNull(gear.helmet);
                assertNull(gear.mainHand);
            } else {
                assertEquals(Material.DIAMOND_HELMET, gear.helmet.type);
                assertEquals(4, (int) gear.chestplate.enchantments.get(Enchantment.PROTECTION_ENVIRONMENTAL));
                assertEquals(Material.DIAMOND_LEGGINGS, gear.leggings.type);
                assertEquals(2, (int) gear.boots.enchantments.get(Enchantment.FROST_WALKER));
                // An exact class match, so only a plain Skeleton counts as the archer with the
                // Power 5 bow; the others expect a Sharpness 5 sword.
                boolean archer = boss.getClass() == Skeleton.class;
                assertEquals(archer ? Material.BOW : Material.DIAMOND_SWORD, gear.mainHand.type);
                assertEquals(5, (int) gear.mainHand.enchantments.get(archer ? Enchantment.ARROW_DAMAGE : Enchantment.DAMAGE_ALL));
            }
            // Removed so that the next boss is the only one server.entity can find, since it
            // returns the first match.
            boss.remove();
        }
        assertTrue(output().contains("to everyone: [MegaArene] A Boss spawned in the arena !"), output());
    }

    @Test
    void spawnWithoutLocationReportsAnError() throws Exception {
        // arena() is not called, so MainClass.location is still null from start().
        type("arene spawn");
        assertTrue(output().contains("to everyone: Error while creating mob, please contact an administrator !"), output());
        assertTrue(server.world.entities.isEmpty());
    }

    @Test
    void spawnWaitsForAPlayerInTheWorld() throws Exception {
        MainClass.location = new Location(server.world, 0, 64, 0);
        type("arene spawn");
        // The location is set but nobody is in the world, so 200 ticks pass without a spawn; after
        // player1 joins, the next 200 ticks must produce the boss there.
        server.tick(200);
        assertTrue(server.world.entities.isEmpty());
        server.join("player1", new Location(server.world, 5, 64, 5));
        server.tick(200);
        assertEquals(MainClass.location, server.entity("boss").getLocation());
    }

    @Test
    void caveSpiderWeavesCobwebsAroundItselfUntilItDies() {
        arena();
        LivingEntity spider = boss(CaveSpider.class);
        server.tick(10);
        // After 10 ticks, the four blocks beside the spider at 10, 64, -5 along x and z are
        // expected to be webs.
        assertEquals(Material.WEB, new Location(server.world, 11, 64, -5).getBlock().getType());
        assertEquals(Material.WEB, new Location(server.world, 9, 64, -5).getBlock().getType());
        assertEquals(Material.WEB, new Location(server.world, 10, 64, -6).getBlock().getType());
        assertEquals(Material.WEB, new Location(server.world, 10, 64, -4).getBlock().getType());
        // Moving the spider to 20, 64, 20 should clear the old webs and lay new ones around the
        // new place, for example at 21, 64, 20.
        spider.location = new Location(server.world, 20, 64, 20);
        server.tick(10);
        assertEquals(Material.AIR, new Location(server.world, 11, 64, -5).getBlock().getType());
        assertEquals(Material.WEB, new Location(server.world, 21, 64, 20).getBlock().getType());
        spider.remove();
        server.tick(10);
        // Once the spider is gone, no web may remain anywhere in the block map.
        assertFalse(server.world.blocks.containsValue(Material.WEB));
    }

    @Test
    void bossIsRemovedAfter36000Ticks() {
        arena();
        type("arene spawn");
        LivingEntity boss = server.entity("boss");
        // Removal falls exactly on tick 36000 counted from the spawn: the boss is alive after
        // 35999 ticks and dead after one more.
        server.tick(35999);
        assertFalse(boss.isDead());
        server.tick(1);
        assertTrue(boss.isDead());
    }

    @Test
    void hourlyArenaSpawnsABoss20TicksAfterItStarts() throws Exception {
        arena();
        // Given the current hour, the arena is expected to start on the scheduler's own thread, so
        // the test waits until that thread has queued one task.
        Fonctions.scheduler(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        waitFor(() -> server.tasks.size() == 1);
        assertTrue(output().contains("to console: [MegaArene] Arena started !"), output());
        // The queued task spawns the boss on its 20th tick; after 19 ticks only player1 is in the
        // world.
        server.tick(19);
        assertEquals(1, server.world.entities.size());
        server.tick(1);
        assertEquals(MainClass.location, server.entity("boss").getLocation());
        assertTrue(output().contains("to everyone: [MegaArene] A Boss spawned in the arena !"), output());
    }

    @Test
    void hourlyArenaWithoutLocationAsksForOne() throws Exception {
        Fonctions.scheduler(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        String warning = "to console: [MegaArene] Arena don't have location ! Type /arene changelocation or modify it in the config file !";
        // The warning comes from the timer thread, so the raw buffer is polled rather than read
        // once.
        waitFor(() -> printed.toString().contains(warning));
        assertTrue(output().contains(warning), output());
    }
}

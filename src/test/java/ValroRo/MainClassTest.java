/*
 * Checks enabling and disabling the plug-in. Enabling should print the start messages and announce
 * the hourly arena for the next hour. Stopping should write the settings to Config.save and end
 * the timer thread, and a fresh server should read the settings back on the first join.
 */
package ValroRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class MainClassTest extends ArenaTest {

    @Test
    void enablingAnnouncesTheNextHourAndAnswersArene() throws Exception {
        // Wraps at midnight: at hour 23 this gives 0.
        int nextHour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24;
        type("arene");
        String output = output();
        assertTrue(output.contains("to console: [MegaArene] Plugin ready !"), output);
        assertTrue(output.contains("[MegaArene] Arene initialisee !"), output);
        assertTrue(output.contains("[MegaArene] Arene horaire : " + nextHour + "h"), output);
        assertTrue(output.contains("to console: You have not entered enough parameters !\nto console: --- Help menu MegaArene ---"), output);
        assertNull(server.plugin.getCommand("spawn"));
    }

    @Test
    void stopSavesTheSettingsThatTheFirstJoinLoadsBack() throws Exception {
        arena();
        assertNotNull(MainClass.economy);
        type("arene drops true");
        type("arene language français");
        MainClass.argent = 250;
        server.stop();
        assertTrue(output().contains("[MegaArene] Plugin desactive !"), output());
        // The timer thread may take a moment to end, so the test waits until no thread exists
        // beyond those alive before load.
        waitFor(() -> threads.containsAll(Thread.getAllStackTraces().keySet()));
        assertTrue(threads.containsAll(Thread.getAllStackTraces().keySet()), "the hourly timer still runs after stop");
        String saved = new String(Files.readAllBytes(folder.resolve("plugins/MegaArene/Config.save")), StandardCharsets.UTF_8);
        // The location is stored as the block coordinates of player1's place, 10, 64 and -5, with
        // one setting per line.
        assertEquals("World: world\nLocationX: 10\nLocationY: 64\nLocationZ: -5\nLanguage: français\nDrops: true\nMoney: 250\n", saved);

        // start() builds a new server with reset statics, and the settings are expected back only
        // after someone joins, here at an unrelated place.
        start();
        server.join("player2", new Location(server.world, 0, 0, 0));
        assertEquals(server.world, MainClass.location.getWorld());
        assertEquals("10 64 -5", MainClass.location.getBlockX() + " " + MainClass.location.getBlockY() + " " + MainClass.location.getBlockZ());
        assertEquals("français", MainClass.language);
        assertTrue(MainClass.dropsEnabled);
        assertEquals(250, MainClass.argent);
    }
}

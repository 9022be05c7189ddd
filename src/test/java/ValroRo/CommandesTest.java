/*
 * Drives the /arene subcommands from the console and from a player, then checks the printed
 * replies and the MainClass settings they change, including the refusals for the console and for a
 * player without operator status.
 */
package ValroRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandesTest extends ArenaTest {

    @Test
    void killallRemovesTheBossesOfBothLanguagesOnly() throws Exception {
        Player player = arena();
        // One boss is spawned under each language, so killall must recognise both the English and
        // the French boss name.
        type("arene spawn");
        type("arene language français");
        type("arene spawn");
        type("arene language english");
        // A plain zombie at the arena must survive killall, which shows that only the named bosses
        // are removed.
        LivingEntity zombie = server.world.spawnEntity(MainClass.location, EntityType.ZOMBIE);
        type("arene killall");
        assertEquals(2, server.world.entities.size());
        assertTrue(server.world.entities.contains(player) && server.world.entities.contains(zombie));
        assertTrue(output().contains("to console: [MegaArene] All boss have been destroyed !"), output());
    }

    @Test
    void languageChangesMessagesAndTheBossName() throws Exception {
        arena();
        type("arene languageliste");
        type("arene language français");
        type("arene spawn");
        // The French boss name is kept, colour code included, because getName is read directly and
        // the code is not stripped.
        assertEquals("§6Boss arène", server.entity("boss").getName());
        type("arene language english");
        String output = output();
        assertTrue(output.contains("to console: français, english"), output);
        assertTrue(output.contains("to console: La langue a été changée en Français !"), output);
        assertTrue(output.contains("to everyone: [MegaArene] Un monstre vient d'apparaître à l'arène !"), output);
        assertTrue(output.contains("to console: Language have been changed to English !"), output);
    }

    @Test
    void dropsSwitch() throws Exception {
        type("arene drops true");
        assertTrue(MainClass.dropsEnabled);
        type("arene drops false");
        assertFalse(MainClass.dropsEnabled);
        assertTrue(output().contains("to console: Drops enabled\nto console: Drops disabled"), output());
    }

    @Test
    void changelocationTakesThePlayersPlaceAndRefusesTheConsole() throws Exception {
        Player player = arena();
        assertEquals(player.getLocation(), MainClass.location);
        // From the console the command is refused, so the location still equals player1's; the
        // refusal is expected in French even though the language is english.
        type("arene changelocation");
        assertEquals(player.getLocation(), MainClass.location);
        assertTrue(output().contains("to player1: You changed the spawn location of the mob"), output());
        assertTrue(output().contains("to console: Seulement les joueurs peuvent éxécuter cette commande !"), output());
    }

    @Test
    void helpAndMissingArguments() throws Exception {
        // Drops the load messages so the captured text begins with the help menu alone.
        printed.reset();
        type("arene help");
        String menu = output();
        assertTrue(menu.startsWith("to console: --- Help menu MegaArene ---") && menu.contains("to console: * /arene help : show the help menu"), menu);
        printed.reset();
        type("arene language");
        type("arene drops");
        String missing = "to console: You have not entered enough parameters !\n";
        // Each command given without its argument prints the missing-parameter line and then the
        // full menu, so the whole output is exactly that pair twice.
        assertEquals(missing + menu + missing + menu, output());
    }

    @Test
    void aPlayerWhoIsNotOperatorGetsNothing() throws Exception {
        Player player = server.join("player1", new Location(server.world, 10, 64, -5));
        player.op = false;
        printed.reset();
        for (String line : new String[] {"arene changelocation", "arene spawn", "arene drops true", "arene help"}) {
            server.dispatch(player, line);
        }
        // Not even an error line is expected, and neither the location nor the drops switch may
        // change.
        assertEquals("", output());
        assertEquals(null, MainClass.location);
        assertFalse(MainClass.dropsEnabled);
    }
}

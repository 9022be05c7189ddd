package ValroRo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

abstract class ArenaTest {
    @TempDir
    Path folder;
    ByteArrayOutputStream printed;
    Server server;
    Set<Thread> threads;

    @BeforeEach
    void start() throws Exception {
        System.setProperty("user.dir", folder.toString());
        // Static settings outlive a test in the same JVM, so they are cleared before the plug-in
        // loads again.
        MainClass.location = null;
        MainClass.language = "english";
        MainClass.dropsEnabled = false;
        MainClass.argent = 0;
        MainClass.economy = null;
        startServer();
    }

    void startServer() throws Exception {
        printed = new ByteArrayOutputStream();
        server = new Server(new PrintStream(printed, true, "UTF-8"));
        // Threads alive before load; MainClassTest compares against them after stop to see that no
        // timer thread is left.
        threads = Thread.getAllStackTraces().keySet();
        server.load();
    }

    String output() throws UnsupportedEncodingException {
        return printed.toString("UTF-8");
    }

    void type(String line) {
        server.dispatch(server.console, line);
    }

    Player arena() {
        Player player = server.join("player1", new Location(server.world, 10, 64, -5));
        server.dispatch(player, "arene changelocation");
        return player;
    }

    /**
     * The plug-in picks the boss kind, so this spawns and removes until the class matches; a kind
     * that never comes would loop endlessly.
     */
    LivingEntity boss(Class<?> kind) {
        while (true) {
            type("arene spawn");
            LivingEntity boss = server.entity("boss");
            if (boss.getClass() == kind) {
                return boss;
            }
            boss.remove();
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 polls of 25 ms, about five seconds, and it returns quietly on timeout, so
        // callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
    }
}

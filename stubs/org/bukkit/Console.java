// The stand-in server's console: starts it, loads MegaArene through plugin.yml, and reads what players and the console do.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.command.CommandSender;

public class Console {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].isEmpty()) {
                    continue;
                } else if (words[0].equals("join") && words.length == 5) {
                    server.join(words[1], new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                } else if (words[0].endsWith(":")) {
                    server.dispatch((CommandSender) server.entity(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf(':') + 1));
                } else if (words[0].equals("tick") && words.length == 2) {
                    server.tick(Integer.parseInt(words[1]));
                } else if (words[0].equals("hit") && words.length == 3) {
                    server.hit(server.entity(words[1]), server.entity(words[2]));
                } else if (words[0].equals("shoot") && words.length == 3) {
                    server.shoot(server.entity(words[1]), server.entity(words[2]));
                } else if (words[0].equals("kill") && words.length == 3) {
                    server.kill(server.entity(words[1]), server.entity(words[2]));
                } else {
                    server.dispatch(server.console, line);
                }
            } catch (RuntimeException e) {
                server.print(e.toString());
            }
        }
        server.stop();
    }
}

/*
 * Sets up the daily arena timer. scheduler takes the configured hour, logs it to the console and
 * schedules a java.util.Timer task that starts at that hour today. Each timer run checks
 * MainClass.location: if it is set, the run hands the boss spawn and broadcast to the Bukkit
 * scheduler; otherwise it logs how to set a location.
 */
package ValroRo;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.scheduler.BukkitRunnable;

public class Fonctions {

    /**
     * Holds the Timer created by the latest scheduler call; each call assigns a new one.
     */
    static Timer timer;

    public static void scheduler(final int heure){

        final ConsoleCommandSender console = Bukkit.getConsoleSender();
        console.sendMessage(ChatColor.GREEN+"[MegaArene] Arene initialisee !");

        Calendar today = Calendar.getInstance();

        // Only hour, minute and second are set, so the date stays today. With heure 20 and a start
        // at 14:00, the first run is at 20:00; with a start at 22:00 that time is already past,
        // and Timer runs the task at once.
        today.set(Calendar.HOUR_OF_DAY, heure);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);

        console.sendMessage(ChatColor.GREEN+"[MegaArene] Arene horaire : "+today.get(Calendar.HOUR_OF_DAY)+"h");

        timer = new Timer();
        // Starts at the configured hour of today, then repeats every hour
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                    // The location is checked on every run, so a location set later with /arene
                    // changelocation takes effect from the next hourly run without a restart.
                    if(MainClass.location!=null){
                        if(MainClass.language.equalsIgnoreCase("english")){
                            console.sendMessage(ChatColor.GREEN+"[MegaArene] Arena started !");
                        }
                        if(MainClass.language.equalsIgnoreCase("français")){
                            console.sendMessage(ChatColor.GREEN+"[MegaArene] L'arene s'est activee !");
                        }
                        // Spawns the boss on the server thread, then cancels itself after the first run
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                // Uses the configured hour rather than the current one, so every
                                // hourly spawn passes the same value.
                                Monstre boss = new Monstre(heure);
                                boss.run();
                                if(MainClass.language.equalsIgnoreCase("english")){
                                    Bukkit.broadcastMessage(ChatColor.WHITE+"["+ChatColor.YELLOW+"Mega"+ChatColor.GOLD+"Arene"+ChatColor.WHITE+"] A Boss spawned in the arena !");
                                }
                                if(MainClass.language.equalsIgnoreCase("français")){
                                    Bukkit.broadcastMessage(ChatColor.WHITE+"["+ChatColor.YELLOW+"Mega"+ChatColor.GOLD+"Arene"+ChatColor.WHITE+"] Un monstre vient d'apparaître à l'arène !");
                                }
                                cancel();
                            }
                        }.runTaskTimer(MainClass.getPlugin(MainClass.class), 20, 20);
                    }else{
                        if(MainClass.language.equalsIgnoreCase("english")){
                            console.sendMessage(ChatColor.RED+"[MegaArene] Arena don't have location ! Type /arene changelocation or modify it in the config file !");
                        }
                        if(MainClass.language.equalsIgnoreCase("français")){
                            console.sendMessage(ChatColor.RED+"[MegaArene] L'arene n'a pas de position ! Allez le configurer dans le fichier config ou tapez /arene changelocation !");
                        }
                    }
            }
        };
        // One hour converts to a period of 3,600,000 milliseconds. Timer.schedule uses fixed-delay
        // timing, so when the start time is already past the task runs once at once rather than
        // replaying the missed periods.
        timer.schedule(task, today.getTime(), TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS));
    }

}

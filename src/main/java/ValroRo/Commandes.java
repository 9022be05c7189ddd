/*
 * Handles the /arene command by matching the first argument against a set of subcommands, each
 * gated by its own permission, and replying in the language held in MainClass.language. Spawn
 * builds a Monstre for the current hour. Killall reads MainClass.location, changelocation replaces
 * it, and drops toggles MainClass.dropsEnabled, so these static fields are the state shared with
 * the hourly scheduler and the death listener. Too few arguments surface as an exception that is
 * answered with an error and the help menu.
 */
package ValroRo;

import java.util.Calendar;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Commandes implements CommandExecutor {

    /**
     * Every subcommand test is a separate if rather than an else-if, but at most one can match
     * because args[0] is compared with distinct literals using case-sensitive equals. A sender
     * lacking the permission gets no reply at all. Returning true on every path keeps Bukkit from
     * printing the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
        try {
            if (cmd.getName().toLowerCase().equals("arene")) {
                // With no arguments, reading args[0] throws ArrayIndexOutOfBoundsException, a
                // subclass of IndexOutOfBoundsException, so the outer catch turns it into an error
                // message plus the help menu.
                if(args[0].equals("spawn")&&sender.hasPermission("megaarene.spawn")){
                    // The boss is built from the current hour of the server clock, so a command
                    // run at 17:42 passes 17, whereas the scheduled spawn passes its configured
                    // hour.
                    Monstre boss = new Monstre(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                    boss.run();
                    // Each message is sent only if the language equals one of the two known
                    // values, ignoring case; any other value leaves everyone without a message.
                    if(MainClass.language.equalsIgnoreCase("english")){
                        Bukkit.broadcastMessage(ChatColor.WHITE+"["+ChatColor.YELLOW+"Mega"+ChatColor.GOLD+"Arene"+ChatColor.WHITE+"] A Boss spawned in the arena !");
                    }
                    if(MainClass.language.equalsIgnoreCase("français")){
                        Bukkit.broadcastMessage(ChatColor.WHITE+"["+ChatColor.YELLOW+"Mega"+ChatColor.GOLD+"Arene"+ChatColor.WHITE+"] Un monstre vient d'apparaître à l'arène !");
                    }
                }
                if(args[0].equals("killall")&&sender.hasPermission("megaarene.killall")){
                    // Bosses are searched for only in the world of the stored arena location and
                    // matched by their gold display name in either language, so a boss in another
                    // world or with a different name is left alone.
                    for(LivingEntity entity : MainClass.location.getWorld().getLivingEntities()){
                        if(entity.getName().equals(ChatColor.GOLD+"Boss arène")||entity.getName().equals(ChatColor.GOLD+"Arena Boss")){
                            entity.remove();
                        }
                    }
                    if(MainClass.language.equalsIgnoreCase("english")){
                        sender.sendMessage(ChatColor.WHITE+"["+ChatColor.YELLOW+"Mega"+ChatColor.GOLD+"Arene"+ChatColor.WHITE+"] All boss have been destroyed !");
                    }
                    if(MainClass.language.equalsIgnoreCase("français")){
                        sender.sendMessage(ChatColor.WHITE+"["+ChatColor.YELLOW+"Mega"+ChatColor.GOLD+"Arene"+ChatColor.WHITE+"] Tous les monstre ont été détruits !");
                    }
                }
                // A missing second argument throws at args[1] and lands in the
                // IndexOutOfBoundsException handler. An unknown language name leaves the setting
                // unchanged and sends no reply. The stored value is always the lower-case literal,
                // whatever case was typed.
                if(args[0].equals("language")&&sender.hasPermission("megaarene.language")){
                    if(args[1].equalsIgnoreCase("français")){
                        MainClass.language = "français";
                        sender.sendMessage(ChatColor.GREEN + "La langue a été changée en Français !");
                    }
                    if(args[1].equalsIgnoreCase("english")){
                        MainClass.language = "english";
                        sender.sendMessage(ChatColor.GREEN + "Language have been changed to English !");
                    }
                }
                // Uses the language permission rather than one of its own.
                if(args[0].equals("languageliste")&&sender.hasPermission("megaarene.language")){
                    sender.sendMessage(ChatColor.GREEN + "français, english");
                }
                if(args[0].equals("drops")&&sender.hasPermission("megaarene.drops")){
                    // Any second argument other than true or false, in any letter case, changes
                    // nothing and sends no reply.
                    if(args[1].equalsIgnoreCase("true")){
                        MainClass.dropsEnabled = true;
                        if(MainClass.language.equalsIgnoreCase("english")){
                            sender.sendMessage(ChatColor.GREEN + "Drops enabled");
                        }
                        if(MainClass.language.equalsIgnoreCase("français")){
                            sender.sendMessage(ChatColor.GREEN + "Drops activés");
                        }
                    }
                    if(args[1].equalsIgnoreCase("false")){
                        MainClass.dropsEnabled = false;
                        if(MainClass.language.equalsIgnoreCase("english")){
                            sender.sendMessage(ChatColor.GREEN + "Drops disabled");
                        }
                        if(MainClass.language.equalsIgnoreCase("français")){
                            sender.sendMessage(ChatColor.GREEN + "Drops désactivés");
                        }
                    }
                }
                if(args[0].equals("changelocation")&&sender.hasPermission("megaarene.changelocation")){

                    // Only a player has a location to copy; the console or any other non-player
                    // sender gets the refusal, which is sent in French only.
                    if(sender instanceof Player){
                        Player player = (Player) sender;
                        // The player's full position, including world and facing, becomes the
                        // arena location that killall searches and that the hourly task checks
                        // before spawning.
                        MainClass.location = player.getLocation();
                        if(MainClass.language.equalsIgnoreCase("english")){
                            player.sendMessage(ChatColor.GREEN + "You changed the spawn location of the mob");
                        }
                        if(MainClass.language.equalsIgnoreCase("français")){
                            player.sendMessage(ChatColor.GREEN + "Vous avez modifié l'emplacement de spawn du mob !");
                        }
                    }else{
                        sender.sendMessage(ChatColor.RED + "Seulement les joueurs peuvent éxécuter cette commande !");
                    }
                }
                // Help has no permission check here, but helpMenu itself requires megaarene.help.
                if(args[0].equals("help")){
                    helpMenu(sender);
                }

            }
        }catch(IndexOutOfBoundsException e) {
            // Reached when args[0] or args[1] is missing. The error is followed by the help menu
            // so the sender sees the expected syntax.
            if(MainClass.language.equalsIgnoreCase("english")){
                sender.sendMessage(ChatColor.RED + "You have not entered enough parameters !");
            }
            if(MainClass.language.equalsIgnoreCase("français")) {
                sender.sendMessage(ChatColor.RED + "Vous n'avez pas entré assez de paramètres !");
            }
            helpMenu(sender);
        }catch(NumberFormatException e){
            if(MainClass.language.equalsIgnoreCase("english")){
                sender.sendMessage(ChatColor.RED + "Please put an integer !");
            }
            if(MainClass.language.equalsIgnoreCase("français")) {
                sender.sendMessage(ChatColor.RED + "Veuillez entrer un nombre entier !");
            }
            helpMenu(sender);
        }
        return true;
    }

    /**
     * Prints the command list only to senders holding megaarene.help, in whichever of the two
     * languages is set. Anyone else gets nothing, including when this is called from the error
     * handlers.
     */
    public void helpMenu(CommandSender sender){
        if(sender.hasPermission("megaarene.help")){
            if(MainClass.language.equalsIgnoreCase("english")){
                sender.sendMessage(ChatColor.GOLD+"--- "+ChatColor.YELLOW+"Help menu MegaArene "+ChatColor.GOLD+"---");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene spawn "+ChatColor.GOLD+": spawn a random boss");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene killall "+ChatColor.GOLD+": destroy all boss");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene changelocation "+ChatColor.GOLD+": modify spawn location of boss");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene language "+ChatColor.GOLD+": modify the language of the plugin");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene languageliste "+ChatColor.GOLD+": show you the avaiable languages of the plugin");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene drops [true/false] "+ChatColor.GOLD+": enable or disable drops");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene help "+ChatColor.GOLD+": show the help menu");
            }
            if(MainClass.language.equalsIgnoreCase("français")){
                sender.sendMessage(ChatColor.GOLD+"--- "+ChatColor.YELLOW+"Menu d'aide MegaArene "+ChatColor.GOLD+"---");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene spawn "+ChatColor.GOLD+": faire apparaître un boss aléatoire");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene killall "+ChatColor.GOLD+": détruit tous les monstres");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene changelocation "+ChatColor.GOLD+": change la position là où vous vous trouvez");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene language "+ChatColor.GOLD+": change la langue du plugin");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene languageliste "+ChatColor.GOLD+": vous montre les langues disponibles du plugin");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene drops [true/false] "+ChatColor.GOLD+": activer ou désactiver les drops");
                sender.sendMessage(ChatColor.GOLD+"* "+ChatColor.YELLOW+"/arene help "+ChatColor.GOLD+": affiche le menu d'aide");
            }
        }
    }
}

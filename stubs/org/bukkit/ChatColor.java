// Stand-in for Bukkit's ChatColor: the colour codes, "§" and the code.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /**
     * Removes "§" and any character after it, unlike Bukkit, which removes only valid colour
     * codes.
     */
    public static String stripColor(String text) {
        return text.replaceAll("§.", "");
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}

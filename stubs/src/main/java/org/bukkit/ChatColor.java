/* Stand-in for the Bukkit API's ChatColor: the colours the plugin names; the codes come from bungeecord-chat. */
package org.bukkit;

public enum ChatColor {
    BLACK('0'), BLUE('9'), GOLD('6'), GRAY('7'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.getByChar(code).toString();
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }
}

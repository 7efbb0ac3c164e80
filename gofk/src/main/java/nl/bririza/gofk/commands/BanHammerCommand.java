/*
 * Runs /banhammer for players only. No arguments or "help" clears the chat and shows the index,
 * "krijg" gives the hammer to holders of banhammer.krijg, and anything else prints a hint to use
 * help.
 */
package nl.bririza.gofk.commands;

import nl.bririza.gofk.Core;
import nl.bririza.gofk.Util.BanHammerUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanHammerCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players, such as the console, get no reply.
        if (label.equalsIgnoreCase("banhammer") && sender instanceof Player) {
            Player p = (Player) sender;

            if (args.length == 0) {
                sendIndex(p);
            } else if (args.length == 1) {
                if (args[0].equalsIgnoreCase("krijg")) {
                    // Without the permission nothing is sent.
                    if (p.hasPermission("banhammer.krijg")) {
                        BanHammerUtil.getHammer(p);
                    }
                } else if (args[0].equalsIgnoreCase("help")) {
                    sendIndex(p);
                } else
                    sendHelp(p);
            } else
                sendHelp(p);
        }
        // Bukkit treats false as wrong usage and sends the command's usage message after any of
        // the replies above.
        return false;
    }

    private void sendHelp(Player p) {
        p.sendMessage(cc("&cGebruik /banhammer help voor meer informatie"));
    }

    private void sendIndex(Player p) {
        clearChat(p);
        p.sendMessage(cc("&7=== &cBan Hammer index &7==="));
        p.sendMessage(cc(" "));
        p.sendMessage(cc("&c/banhammer krijg &7- Krijg een banhammer"));
        p.sendMessage(cc(" "));
        p.sendMessage(cc("&7=== Door:  &c" + Core.getInstance().getDescription().getAuthors() + " &7 version: &c" + Core.getInstance().getDescription().getVersion() + "&7==="));
    }

    private String cc(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    private void clearChat(Player p) {
        // Two hundred blank lines push older chat out of view before the index is shown.
        for (int i = 0; i < 200; i++) {
            p.sendMessage(" ");
        }
    }

}

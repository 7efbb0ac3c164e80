/* Stand-in for the Bukkit API's console sender: its messages are printed as they come, without colours. */
package org.bukkit.command;

import java.io.PrintStream;

import net.md_5.bungee.api.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println(ChatColor.stripColor(message));
    }
}

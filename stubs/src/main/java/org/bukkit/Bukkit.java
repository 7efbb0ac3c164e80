/* Stand-in for the Bukkit API's static entry point: it hands each call to the running stand-in Server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    static void setServer(Server running) {
        server = running;
    }

    public static Server getServer() {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static int getMaxPlayers() {
        return Server.MAX_PLAYERS;
    }

    /**
     * Each call builds a new manager here, whereas Bukkit returns the server's one shared manager.
     */
    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    public static BanList getBanList(BanList.Type type) {
        return server.bans;
    }

    public static Inventory createInventory(Player holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}

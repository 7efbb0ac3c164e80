/* Stand-in for the Bukkit API's Player: an online player of the stand-in server, with operator status,
 * permissions, an inventory of 36 slots (hotbar slot 0 in hand), one open inventory and a scoreboard. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {
    private final Server server;
    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private final Location location = new Location(0, 64, 0);
    private Inventory openInventory;
    private Scoreboard scoreboard = new Scoreboard();

    public Player(Server server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    /** An op holds every permission. */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public Location getLocation() {
        return location;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public Inventory getOpenInventory() {
        // Null when nothing is open, where Bukkit returns a view of the player's own inventory.
        return openInventory;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void kickPlayer(String reason) {
        // Fires no kick or quit event, which a server calls as the player leaves.
        server.players.remove(name);
        server.out.println(name + " was kicked: " + ChatColor.stripColor(reason));
    }
}

/* Stand-in for the Minecraft server behind the Bukkit API, not a real one: it loads one plugin jar as a server
 * does and plays the players' actions read one a line from standard input (see the README), in one world of
 * blocks by location, ticking only when told to. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    static final int MAX_PLAYERS = 20;

    public final PrintStream out;
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<Location, Material> blocks = new HashMap<>();
    final ConsoleCommandSender console;
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final BanList bans = new BanList();
    private final ServicesManager servicesManager = new ServicesManager();
    private final File directory;
    private JavaPlugin plugin;

    /** Starts with the Vault stand-in enabled; plugins keep their data under directory/plugins. */
    public Server(File directory, PrintStream out) {
        this.directory = directory;
        this.out = out;
        console = new ConsoleCommandSender(out);
        Bukkit.setServer(this);
        CitizensAPI.setNPCRegistry(new NPCRegistry());
        enable(new Vault(), "Vault", null);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
        }
        server.stop();
    }

    /** Loads a plugin jar (or folder) by its plugin.yml, with its data folder plugins/NAME, and enables it. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        enable(plugin, description.getName(), description);
    }

    private void enable(JavaPlugin loaded, String name, PluginDescriptionFile description) {
        loaded.init(this, description, new File(directory, "plugins/" + name));
        pluginManager.addPlugin(name, loaded);
        loaded.onEnable();
    }

    /** Disables the plugin, once. */
    public void stop() {
        if (plugin != null) {
            plugin.onDisable();
            plugin = null;
        }
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /** Plays one action; false once it was stop. A line it cannot play gets a one-line error. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    join(words[1], words.length > 2 && words[2].equals("op"));
                    break;
                case "perm":
                    player(words[1]).addPermission(words[2]);
                    break;
                case "give":
                    int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
                    player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2]), amount, (short) 0));
                    break;
                case "cmd":
                    Command command = plugin.getCommand(words[2]);
                    if (command == null) {
                        throw new IllegalArgumentException("unknown command /" + words[2]);
                    }
                    command.execute(player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
                    break;
                case "place":
                    Player placer = player(words[1]);
                    Block placed = location(words, 3).getBlock();
                    // The block is set from the action's words alone, taking no item from the
                    // placer's inventory, where a server uses up the placed item from the hand.
                    placed.setType(Material.valueOf(words[2]));
                    pluginManager.callEvent(new BlockPlaceEvent(placed, placer));
                    break;
                case "break":
                    BlockBreakEvent breakEvent = new BlockBreakEvent(location(words, 2).getBlock(), player(words[1]));
                    pluginManager.callEvent(breakEvent);
                    if (!breakEvent.isCancelled()) {
                        // Only the block turns to air: no item drops or reaches the player, where
                        // a server drops the block's items when the break goes ahead.
                        breakEvent.getBlock().setType(Material.AIR);
                    }
                    break;
                case "npc":
                    Player clicker = player(words[1]);
                    NPC npc = CitizensAPI.getNPCRegistry().getById(Integer.parseInt(words[3]));
                    if (!words[2].equals("left") && !words[2].equals("right")) {
                        throw new IllegalArgumentException("left or right, not " + words[2]);
                    }
                    pluginManager.callEvent(words[2].equals("left") ? new NPCLeftClickEvent(npc, clicker) : new NPCRightClickEvent(npc, clicker));
                    break;
                case "click":
                    Player player = player(words[1]);
                    Inventory open = player.getOpenInventory();
                    if (open == null) {
                        throw new IllegalArgumentException(words[1] + " has no inventory open");
                    }
                    int raw = Integer.parseInt(words[2]);
                    InventoryClickEvent click = new InventoryClickEvent(player, open, raw, words.length > 3 && words[3].equals("shift"));
                    pluginManager.callEvent(click);
                    if (click.isShiftClick() && !click.isCancelled() && raw >= open.getSize() && open.firstEmpty() >= 0) {
                        // A shift-click in the player's rows (storage 9-35, then the hotbar 0-8) moves the stack up.
                        int slot = raw - open.getSize() < 27 ? raw - open.getSize() + 9 : raw - open.getSize() - 27;
                        // Only the whole stack moves, into the open inventory's first empty slot;
                        // Minecraft first tops up similar stacks there and then fills empty slots.
                        open.setItem(open.firstEmpty(), player.getInventory().getItem(slot));
                        player.getInventory().setItem(slot, null);
                    }
                    break;
                case "hit":
                    pluginManager.callEvent(new EntityDamageByEntityEvent(player(words[1]), player(words[2])));
                    break;
                case "tick":
                    scheduler.tick(Integer.parseInt(words[1]));
                    break;
                case "block":
                    out.println(location(words, 1).getBlock().getType());
                    break;
                case "show":
                    show(player(words[1]));
                    break;
                case "stop":
                    stop();
                    return false;
                default:
                    throw new IllegalArgumentException("unknown action " + words[0]);
            }
        } catch (RuntimeException e) {
            out.println("error: " + line.trim() + ": " + e.getMessage());
        }
        return true;
    }

    private void join(String name, boolean op) {
        String reason = bans.getReason(name);
        if (reason != null) {
            out.println(name + " cannot join: " + ChatColor.stripColor(reason));
            return;
        }
        Player player = new Player(this, name, op);
        // A name already online is replaced without a kick or quit event, where a server kicks the
        // older session.
        players.put(name, player);
        out.println(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static Location location(String[] words, int first) {
        return new Location(Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]));
    }

    private void show(Player player) {
        print(player.getName() + " inventory", player.getInventory());
        Economy economy = servicesManager.getRegistration(Economy.class).getProvider();
        out.println(player.getName() + " balance: " + economy.getBalance(player));
        if (player.getOpenInventory() != null) {
            print(player.getName() + " open: " + player.getOpenInventory().getName(), player.getOpenInventory());
        }
        for (String line : player.getScoreboard().getSidebar()) {
            out.println(player.getName() + " sidebar: " + ChatColor.stripColor(line));
        }
    }

    private void print(String title, Inventory inventory) {
        out.println(ChatColor.stripColor(title));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                String name = item.getItemMeta().getDisplayName();
                List<String> lore = item.getItemMeta().getLore();
                out.println(ChatColor.stripColor("  " + slot + ": " + item.getType() + " x" + item.getAmount()
                        + (name == null ? "" : " \"" + name + "\"") + (lore == null ? "" : " " + lore)));
            }
        }
    }
}

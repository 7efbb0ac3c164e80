/*
 * Plugin entry point for a mining game mode. At enable it registers the listeners, loads saved
 * mine locations from a custom YAML file into mineList, and fills the list of ore materials. It
 * then hooks into a Vault economy, writes and reads config prices and the chat prefix into public
 * fields, binds two commands and starts a once-per-second scoreboard refresh. Other classes reach
 * this shared state through the static getInstance, which the constructor fills. On disable the
 * mine list is written back to the same YAML file, so locations changed while running survive a
 * restart.
 */
package nl.bririza.gofk;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import nl.bririza.gofk.Util.CustomYML;
import nl.bririza.gofk.commands.BanHammerCommand;
import nl.bririza.gofk.commands.MineCommand;
import nl.bririza.gofk.events.BuildEvent;
import nl.bririza.gofk.events.HitEvent;
import nl.bririza.gofk.events.JoinEvent;
import nl.bririza.gofk.events.NpcEvent;
import nl.bririza.gofk.events.PlayerBreakEvent;
import nl.bririza.gofk.events.ShopEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

public class Core extends JavaPlugin implements Listener {


    /**
     * Mine locations loaded by registerSetup and saved whole by registerMine.
     */
    public List<Location> mineList = new ArrayList<>();
    public ArrayList<Player> buildToggle = new ArrayList<>();
    /**
     * Ore types added by registerOre: diamond, emerald, iron, gold and coal.
     */
    public ArrayList<Material> materialList = new ArrayList<>();

    public String buildMine = "minetopiamines.build";
    public String placeNpc = "minetopiamines.setnpc";
    public String reloadMine = "minetopiamines.reset";
    public String infoMine = "minetopiamines.info";
    public String shopMine = "minetopiamines.shop";

    /**
     * Buy and sell prices, filled from the Koop and Verkoop config sections in onEnable; they stay
     * zero until then.
     */
    public int stonepickaxeprice;
    public int goldpickaxeprice;
    public int diamondprijs;
    public int goldprijs;
    public int emeraldprijs;
    public int ironprijs;
    public int coalprijs;

    public String prefix;

    /**
     * Stays null unless setupEconomy finds a Vault provider.
     */
    private Economy econ;


    private static Core instance;


    /**
     * Built during field initialisation, before the constructor body runs.
     */
    public CustomYML fileClass = new CustomYML(this);

    @Override
    public void onEnable() {
        registerEvents();
        registerSetup();
        registerOre();
        setupEconomy();

        getConfig().addDefault("prefix", "&c[&7Minetopia-Mine&c]&7");

        getConfig().addDefault("Koop.stonepickaxeprice", 1000);
        getConfig().addDefault("Koop.goldpickaxeprice", 5000);

        getConfig().addDefault("Verkoop.diamondprijs", 50);
        getConfig().addDefault("Verkoop.emeraldprijs", 25);
        getConfig().addDefault("Verkoop.ironprijs", 5);
        getConfig().addDefault("Verkoop.coalprijs", 2);
        getConfig().addDefault("Verkoop.goldprijs", 10);

        // Copying defaults and saving writes any missing keys into config.yml while keeping values
        // already set, so the reads below always find a value.
        getConfig().options().copyDefaults(true);
        saveConfig();

        prefix = getConfig().getString("prefix");

        stonepickaxeprice = getConfig().getInt("Koop.stonepickaxeprice");
        goldpickaxeprice = getConfig().getInt("Koop.goldpickaxeprice");

        diamondprijs = getConfig().getInt("Verkoop.diamondprijs");
        emeraldprijs = getConfig().getInt("Verkoop.emeraldprijs");
        ironprijs = getConfig().getInt("Verkoop.ironprijs");
        coalprijs = getConfig().getInt("Verkoop.coalprijs");
        goldprijs = getConfig().getInt("Verkoop.goldprijs");

        // The commands must be declared in plugin.yml, or getCommand returns null here.
        getCommand("minetopiamines").setExecutor(new MineCommand());
        getCommand("banhammer").setExecutor(new BanHammerCommand());

        ConsoleCommandSender sender = Bukkit.getConsoleSender();
        sender.sendMessage(" ");
        sender.sendMessage("Minetopia Mines");
        sender.sendMessage("Version: " + getDescription().getVersion());
        sender.sendMessage("Gemaakt door: " + getDescription().getAuthors());
        sender.sendMessage("Volledig ingeladen!");
        sender.sendMessage(" ");

        // A period of 20 ticks is about one second at the normal tick rate; delay 0 starts on the
        // first tick.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable() {
            public void run() {
                for (Player players : Bukkit.getOnlinePlayers()) {
                    updateScoreBoard(players);
                }
            }
        }, 0L, 20L);
    }

    private void registerOre() {
        materialList.add(Material.DIAMOND_ORE);
        materialList.add(Material.EMERALD_ORE);
        materialList.add(Material.IRON_ORE);
        materialList.add(Material.GOLD_ORE);
        materialList.add(Material.COAL_ORE);
    }

    @Override
    public void onDisable() {
        registerMine();
    }

    private void registerEvents() {
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new HitEvent(), this);
        pm.registerEvents(new JoinEvent(), this);
        pm.registerEvents(new BuildEvent(), this);
        pm.registerEvents(new PlayerBreakEvent(), this);
        pm.registerEvents(new NpcEvent(), this);
        pm.registerEvents(new ShopEvent(), this);


    }

    public Core() {
        // Bukkit creates the plugin once, so getInstance returns this object from then on and null
        // before.
        instance = this;
    }

    public static Core getInstance() {
        return instance;
    }


    /**
     * getTeam returns null for an absent team, so the player's scoreboard must already hold teams
     * named onlineCounter and rankResult. With 3 of 20 players online the counter prefix is built
     * as "&73&2/&720", which shows as gray 3, dark green slash, gray 20 after translation.
     */
    public void updateScoreBoard(Player player) {
        Scoreboard board = player.getScoreboard();

        if (Bukkit.getOnlinePlayers().size() == 0) {
            board.getTeam("onlineCounter").setPrefix(cc(colorResult() + "0" + colorhead() + "/" + colorResult() + Bukkit.getMaxPlayers()));
        } else
            board.getTeam("onlineCounter").setPrefix(cc(colorResult() + Bukkit.getOnlinePlayers().size() + colorhead() + "/" + colorResult() + Bukkit.getMaxPlayers()));

        // Operators show as ADMIN in dark red, everyone else as SPELER in gray.
        if (player.isOp()) {
            board.getTeam("rankResult").setPrefix(cc("&4ADMIN"));
        } else
            board.getTeam("rankResult").setPrefix(cc("&7SPELER"));
    }

    private String colorhead() {
        return "&2";
    }

    private String colorResult() {
        return "&7";
    }

    //COLOR CODE
    public String cc(String string) {
        // Turns each '&' code into Bukkit's section-sign color code, e.g. "&7" becomes gray.
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    //COLOR CODE + PREFIX
    public String cp(String string) {
        // With the default prefix, cp("hoi") translates "&c[&7Minetopia-Mine&c]&7 hoi".
        return ChatColor.translateAlternateColorCodes('&', prefix + " " + string);

    }

    public void registerMine() {
        // Location is serializable by Bukkit's config API, so the list is stored as it is under
        // the "mines" key.
        fileClass.getCustomConfig().set("mines", mineList);
        fileClass.saveCustomConfig();
    }

    private void registerSetup() {
        // The unchecked cast takes the stored list back as Location objects.
        mineList.addAll((List<Location>) fileClass.getCustomConfig().getList("mines"));

    }

    /**
     * Returns false when Vault is not loaded or no economy provider is registered; either way econ
     * stays null, and getEconomy returns that null.
     */
    private boolean setupEconomy() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

    public Economy getEconomy() {
        return econ;
    }

}

package nl.bririza.gofk.events;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import nl.bririza.gofk.Core;
import nl.bririza.gofk.events.inventory.Shop;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopEvent implements Listener {

    @EventHandler
    public void click(InventoryClickEvent e) {

        Inventory inv = e.getInventory();
        Player p = (Player) e.getWhoClicked();

        // Menus are told apart only by their coloured titles, so these strings must match the
        // titles Shop gives its inventories.
        if(e.getInventory().getName().equalsIgnoreCase(Shop.cc("&cGebruikers Omgeving"))) {
            if (p.hasPermission(Core.getInstance().shopMine)) {
                // Slots 0, 4 and 8 of the main page open the buy page, sell all ores and show
                // info. Clicks on other slots are not cancelled.
                if (e.getSlot() == 0) {
                    Shop.createShopBuy(p);
                    e.setCancelled(true);
                } else if (e.getSlot() == 4) {
                    sellAll(p);
                    e.setCancelled(true);
                } else if (e.getSlot() == 8) {
                    getInfo(p);
                    e.setCancelled(true);
                }
            }
        }
        // The miner shop has no permission check here. Slot 3 buys the stone pickaxe and slot 5
        // the gold one.
        if(e.getInventory().getName().equalsIgnoreCase(Shop.cc("&cMiner shop"))) {
            if(e.getSlot() == 3) {
                buyStonePickaxe(p);
                e.setCancelled(true);
            } else if(e.getSlot() == 5) {
                buyGoldPickaxe(p);
                e.setCancelled(true);
            }

        }

    }

    private void getInfo(Player p) {
        p.sendMessage(Core.getInstance().cp("Dit komt binnenkort!"));
        p.closeInventory();
    }

    /**
     * The total shown is the balance after selling minus the balance before, both truncated to
     * int.
     */
    private void sellAll(Player p) {
        int before = getMoney(p);
        List<String> list = new ArrayList<>();
        list.add(" ");
        list.add(ChatColor.translateAlternateColorCodes('&', "&7Verkoop deze bij de shop!"));
        // Each reference head is built with the same name, lore and texture that
        // PlayerBreakEvent.setDrop hands out.
        addMoney(p, (Core.getInstance().diamondprijs * getAmount(p, PlayerBreakEvent.createCustomSkull(1, "&bDiamond ore", list,
                "8df218525c19a922df2d0001778a1d945c75d2a924c0eaa20e4b2719f848542e"))));
        addMoney(p, (Core.getInstance().emeraldprijs * getAmount(p, PlayerBreakEvent.createCustomSkull(1, "&aEmerald ore", list,
                "8da2246fc17659d90e2e82910fcf570f27cc452b6cf19c9ceab6bde183413f8c"))));
        addMoney(p, (Core.getInstance().ironprijs * getAmount(p, PlayerBreakEvent.createCustomSkull(1, "&7Iron ore", list,
                "bf4c9ea2a45fa072dc57b177ad386ff134b3d7cfc296324104b8e86f106d349b"))));
        addMoney(p, (Core.getInstance().coalprijs * getAmount(p, PlayerBreakEvent.createCustomSkull(1, "&8Coal ore", list,
                "7188673f07aadabab93b3aa1e762988305543b4fe6c62a09d0fc40c30da3958f"))));
        addMoney(p, (Core.getInstance().goldprijs * getAmount(p, PlayerBreakEvent.createCustomSkull(1, "&eGold ore", list,
                "6b35acd6ea37af8bfa23c213606c28272e19e2e432d31be89af641ae1a705405"))));
        int after = getMoney(p);
        int verschil = (after - before);
        p.sendMessage(Core.getInstance().cp("Je hebt alles verkocht voor &c" + verschil + " &7euro, jouw saldo bedraagd nu &c" + after + " &7euro."));
        p.closeInventory();
    }

    /**
     * Counts matching stacks in slots 0–35 (hotbar and main inventory, not armour) and empties
     * each one while counting, so calling it takes the items away. A null item gives 0. Example:
     * three stacks of 64 diamond heads count 192, which at a diamondprijs of 10 pays 1920.
     */
    public static int getAmount(Player player, ItemStack item) {
        if ( item == null ) {
            return 0;
        }
        int amount = 0;
        for ( int i = 0; i < 36; i ++ ) {
            ItemStack slot = player.getInventory().getItem( i );
            if ( slot != null ) {
                if ( slot.isSimilar( item ) ) {
                    amount += slot.getAmount();
                    // clear every counted stack, whatever its size
                    player.getInventory().setItem( i, null );
                }
            }
        }
        return amount;
    }

    private void addMoney(Player p, int money) {
        Economy eco = Core.getInstance().getEconomy();
        eco.depositPlayer(p, money);
    }

    private int getMoney(Player p) {
        Economy eco = Core.getInstance().getEconomy();
        // The balance is cut to int, so fractions are dropped from the figures sellAll reports.
        return (int) eco.getBalance(p);
    }

    private void removeMoney(Player p, int money) {
        Economy eco = Core.getInstance().getEconomy();
        eco.withdrawPlayer(p, money);
    }

    private void buyStonePickaxe(Player p) {

        Economy eco = Core.getInstance().getEconomy();

        // The balance must cover the price. The money is withdrawn before the pickaxe is added,
        // and the menu closes either way.
        if (eco.getBalance(p) >= Core.getInstance().stonepickaxeprice) {
            removeMoney(p, Core.getInstance().stonepickaxeprice);
            p.getInventory().addItem(getStonepickaxe());
            p.sendMessage(Core.getInstance().cp("Je hebt een stone pickaxe gekocht!"));
            p.closeInventory();
        } else {
            p.sendMessage(Core.getInstance().cp("Je hebt niet genoeg geld."));
            p.closeInventory();
        }

    }

    private void buyGoldPickaxe(Player p) {

        Economy eco = Core.getInstance().getEconomy();

        if (eco.getBalance(p) >= Core.getInstance().goldpickaxeprice) {
            removeMoney(p, Core.getInstance().goldpickaxeprice);
            p.getInventory().addItem(getGoldpickaxe());
            p.sendMessage(Core.getInstance().cp("Je hebt een golden pickaxe gekocht!"));
            p.closeInventory();
        } else {
            p.sendMessage(Core.getInstance().cp("Je hebt niet genoeg geld."));
            p.closeInventory();
        }
    }

    private ItemStack getStonepickaxe() {

        ItemStack is = new ItemStack(Material.STONE_PICKAXE);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.GRAY + "Stone pickaxe");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "Alleen te gebruiken in de mine!");
        lore.add(" ");
        im.setLore(lore);
        is.setItemMeta(im);

        return is;

    }

    private ItemStack getGoldpickaxe() {

        ItemStack is = new ItemStack(Material.GOLD_PICKAXE);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "Gold pickaxe");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "Alleen te gebruiken in de mine!");
        lore.add(" ");
        im.setLore(lore);
        is.setItemMeta(im);

        return is;

    }

}

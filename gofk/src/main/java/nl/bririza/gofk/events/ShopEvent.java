/*
 * Handles clicks in the two holderless chest menus that Shop opens, and tells them apart by title.
 * In the main menu, players with the configured permission can open the miner shop, sell every ore
 * skull in their main inventory for Vault money, or get an info message. In the miner shop, anyone
 * can buy a stone or gold pickaxe if their balance covers the configured price. All money moves
 * through the Vault Economy held by Core, and prices are read from fields on the Core instance.
 */
package nl.bririza.gofk.events;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import nl.bririza.gofk.Core;
import nl.bririza.gofk.inventory.Shop;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bukkit only calls click once this listener is registered. The class keeps no state of its own,
 * so each call reads Core afresh.
 */
public class ShopEvent implements Listener {

	
	@EventHandler
	public void click(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Both menus are created with a null holder, so this separates them from chests and player
		// inventories before the titles are compared.
		boolean menu = e.getInventory().getHolder() == null;
		
		// The title is compared after colour translation and ignoring case, so the menu built as
		// "&cGebruikers omgeving" still matches this "Gebruikers Omgeving" spelling.
		if(menu && e.getInventory().getName().equalsIgnoreCase(Shop.cc("&cGebruikers Omgeving"))) {
			// Clicks in the menu, and shift-clicks that would move an item into it, are cancelled:
			// the menu has no holder, so an item left in it is lost when it closes.
			if(e.getRawSlot() < e.getInventory().getSize() || e.isShiftClick()) {
				e.setCancelled(true);
			}
			// Without the permission, clicks are still cancelled above but do nothing. Slots 0, 4
			// and 8 are where Shop.createShopHoofdpagina puts the shop, sell and player-info
			// items. Opening the miner shop replaces this menu.
			if(p.hasPermission(Core.getInstance().shopMine)) {
				if(e.getRawSlot() == 0) {
					Shop.createShopBuy(p);
					e.setCancelled(true);
				}
				if(e.getRawSlot() == 4) {
					sellAll(p);
					e.setCancelled(true);
				}
				if(e.getRawSlot() == 8) {
					getInfo(p);
					e.setCancelled(true);
				}
			}
		}
		// The miner shop has no permission check here.
		if(menu && e.getInventory().getName().equalsIgnoreCase(Shop.cc("&cMiner shop"))) {
			if(e.getRawSlot() < e.getInventory().getSize() || e.isShiftClick()) {
				e.setCancelled(true);
			}
			// Slots 3 and 5 match the pickaxes placed by Shop.createShopBuy: slot 3 buys the stone
			// pickaxe and slot 5 the gold one.
			if(e.getRawSlot() == 3) {
				buyStonePickaxe(p);
				e.setCancelled(true);
			}
			if(e.getRawSlot() == 5) {
				buyGoldPickaxe(p);
				e.setCancelled(true);
			}
		}
		
	}

	
	/**
	 * Slot 8 has no real page yet: it only sends a fixed message and closes the menu.
	 */
	private void getInfo(Player p) {
		p.sendMessage(Core.getInstance().cp("Dit komt binnenkort!"));
		p.closeInventory();
		
	}


	/**
	 * Each ore's sold count is multiplied by its configured price and deposited. The per-ore
	 * counts are then recovered by dividing back, so 3 diamonds at 50 gives 150, and 150 / 50
	 * gives 3. The total shown is the balance after selling minus the balance before, both
	 * truncated to int.
	 */
	private void sellAll(Player p) {
		//Voor vault
		int before = getMoney(p);
		// Lore is part of what ItemStack.isSimilar compares. This list, the names and the textures
		// below must therefore match the skulls PlayerBreakEvent hands out, or nothing is counted.
		List<String> list = new ArrayList<>();
		list.add(" ");
		list.add(ChatColor.translateAlternateColorCodes('&', "&7Verkoop deze bij de shop!"));
		// Each line counts and removes the matching skulls, then turns the count into money. For
		// example, 4 emerald skulls at a price of 25 give emerald = 100.
		int diamond = Core.getInstance().diamondprijs * ShopEvent.getAmount(p,PlayerBreakEvent.createCustomSkull(1, "&bDiamond ore", list, "8df218525c19a922df2d0001778a1d945c75d2a924c0eaa20e4b2719f848542e", UUID.fromString("27df93c4-c335-481f-9978-b8eccdafe40a")));
		int emerald = Core.getInstance().emeraldprijs * ShopEvent.getAmount(p,PlayerBreakEvent.createCustomSkull(1, "&aEmerald ore", list, "8da2246fc17659d90e2e82910fcf570f27cc452b6cf19c9ceab6bde183413f8c", UUID.fromString("baf34f16-bfca-45bb-a750-bd6b98539d41")));
		int iron = Core.getInstance().ironprijs * ShopEvent.getAmount(p,PlayerBreakEvent.createCustomSkull(1, "&7Iron ore", list, "bf4c9ea2a45fa072dc57b177ad386ff134b3d7cfc296324104b8e86f106d349b", UUID.fromString("56b1b873-3da8-41f7-8217-e8ab2daf53e8")));
		int coal = Core.getInstance().coalprijs * ShopEvent.getAmount(p,PlayerBreakEvent.createCustomSkull(1, "&8Coal ore", list, "7188673f07aadabab93b3aa1e762988305543b4fe6c62a09d0fc40c30da3958f", UUID.fromString("8dad006d-616c-4ab3-811c-c69699df2314")));
		int gold = Core.getInstance().goldprijs * ShopEvent.getAmount(p,PlayerBreakEvent.createCustomSkull(1, "&eGold ore", list, "6b35acd6ea37af8bfa23c213606c28272e19e2e432d31be89af641ae1a705405", UUID.fromString("50a268c2-dfe5-40d3-9f44-da3fb803e58f")));
		// Deposits happen only after every ore has been taken out of the inventory. An ore with no
		// items deposits 0.
		addMoney(p, diamond);
		addMoney(p, emerald);
		addMoney(p, iron);
		addMoney(p, coal);
		addMoney(p, gold);
		
		
		int diamondstotaal = diamond / Core.getInstance().diamondprijs;
		int emeraldstotaal = emerald / Core.getInstance().emeraldprijs;
		int irontotaal = iron / Core.getInstance().ironprijs;
		int coaltotaal = coal / Core.getInstance().coalprijs;
		int goldtotaal = gold / Core.getInstance().goldprijs;
		
		
	
		
		
		// A player with no ore gets verschil 0 and the "nothing sold" branch, and in that case the
		// menu stays open.
		int after = getMoney(p);
		int verschil = after - before;
		
		if(verschil == 0) {
			p.sendMessage(Core.getInstance().cp("Je hebt niks verkocht aan de shop! Ga naar de mine om iets te verkopen."));
			
		}else {
			p.sendMessage(Core.getInstance().cp("Je hebt alles verkocht voor &c" + verschil + " &7euro, jouw saldo bedraagd nu &c" + after + " &7euro."));
			p.sendMessage(Core.getInstance().cp(diamondstotaal + "x diamonds, " + emeraldstotaal + "x emeralds, " + irontotaal + "x iron, " + coaltotaal + "x coal " + goldtotaal + "x gold"));
			p.closeInventory();
		}
	}
	
	// Counts the matching items in the main inventory and removes them
	@SuppressWarnings("deprecation")
	public static int getAmount(Player player, ItemStack item) {
		// A null item counts as none and removes nothing.
		if(item == null) {
			return 0;
		}
		int amount = 0;
		// Indices 0 to 35 are the hotbar and main storage, so armour and off-hand slots are not
		// counted.
		for(int i = 0; i < 36; i++) {
			ItemStack slot = player.getInventory().getItem(i);
			if(slot != null) {
				if(slot.isSimilar(item)) {
					amount += slot.getAmount();
				}
			}
		}
		// One removeItem call is made per counted item, so the item passed in should describe a
		// single item. For example, stacks of 10 and 3 give amount 13 and 13 calls.
		for(int i = 0; i < amount; i++) {
			player.getInventory().removeItem(item);
		}
		
		return amount;
	}
	
	private void addMoney(Player p, int money) {
		Economy eco = Core.getInstance().getEconomy();
		eco.depositPlayer(p, money);
	}
	
	/**
	 * The balance is cut to int, so 10.75 reads as 10. sellAll's before and after figures use this
	 * truncated value.
	 */
	private int getMoney(Player p) {
		Economy eco = Core.getInstance().getEconomy();
		return (int) eco.getBalance(p);
	}
	
	private void removeMoney(Player p, int money) {
		Economy eco = Core.getInstance().getEconomy();
		eco.withdrawPlayer(p, money);
	}
	
	
	private void buyStonePickaxe(Player p) {
	Economy eco = Core.getInstance().getEconomy();
			// The raw double balance is compared here, so a balance of 99.5 against a price of 100
			// is refused. A balance of exactly 100 is accepted and withdrawn in full.
			if(eco.getBalance(p) >= Core.getInstance().stonepickaxeprice) {
				removeMoney(p, Core.getInstance().stonepickaxeprice);
				p.getInventory().addItem(getStonepickaxe());
				p.sendMessage(Core.getInstance().cp("Je hebt een stone pickaxe gekocht!"));
				p.closeInventory();
				
			}else {
				p.sendMessage(Core.getInstance().cp("Je hebt niet genoeg geld."));
				p.closeInventory();
			}
	}
	
	private void buyGoldPickaxe(Player p) {
	Economy eco = Core.getInstance().getEconomy();
			if(eco.getBalance(p) >= Core.getInstance().goldpickaxeprice) {
				removeMoney(p, Core.getInstance().goldpickaxeprice);
				p.getInventory().addItem(getGoldpickaxe());
				p.sendMessage(Core.getInstance().cp("Je hebt een golden pickaxe gekocht!"));
				p.closeInventory();
				
			}else {
				p.sendMessage(Core.getInstance().cp("Je hebt niet genoeg geld."));
				p.closeInventory();
			}
	}
	
	/**
	 * A new item is built on each purchase. Its name and lore, not its type alone, set it apart
	 * from a plain stone pickaxe.
	 */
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

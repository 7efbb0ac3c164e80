/*
 * Builds the two 9-slot chest menus whose clicks ShopEvent handles: a main menu with shop, sell
 * and player-info buttons, and a miner shop listing two pickaxes at prices read from Core. Both
 * menus have no holder and are recognised only by their translated titles, so titles and slot
 * positions here must stay in step with ShopEvent.
 */
package nl.bririza.gofk.inventory;

import java.util.ArrayList;
import java.util.List;

import nl.bririza.gofk.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Shop {

	public static void createShopHoofdpagina(Player p) {
		// The null holder is what ShopEvent checks for. This title must match its check apart from
		// letter case.
		Inventory shop = Bukkit.createInventory(null, 9, cc("&cGebruikers omgeving"));
		
		shop.setItem(0, addItem(Material.STONE_PICKAXE, "&7Shop", "&cKoop hier al jouw mine spullen!"));
		shop.setItem(4, addItem(Material.GOLD_INGOT, "&7Verkoop", "&cVerkoop hier al jouw geminede ores!"));
		shop.setItem(8, addSkull(p, "&7Naam: " + p.getName(), "&cSpeler informatie!"));
		
		
		p.openInventory(shop);
	}
	
	public static ItemStack addSkull(Player p, String name, String lore) {
		// The damage value selects the player-head variant of SKULL_ITEM, and setOwner below makes
		// it show this player's head.
		ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta meta = (SkullMeta) is.getItemMeta();
		meta.setOwner(p.getName());
		meta.setDisplayName(cc(name));
		List<String> lores = new ArrayList<>();
		lores.add(cc(lore));
		meta.setLore(lores);
		is.setItemMeta(meta);
		return is;
	}
	
	public static void createShopBuy(Player p) {
		Inventory shop = Bukkit.createInventory(null, 9, cc("&cMiner shop"));
		
		shop.setItem(3, addItem(Material.STONE_PICKAXE, "&7Stone pickaxe", "&cBedrag: " + Core.getInstance().stonepickaxeprice + " euro"));
		// The name already starts with a colour code; cc leaves that as is and translates only &
		// codes.
		shop.setItem(5, addItem(Material.GOLD_PICKAXE, ChatColor.GOLD +  "Golden pickaxe", "&cBedrag: " + Core.getInstance().goldpickaxeprice + " euro"));
		
		
		p.openInventory(shop);
	}
	
	 public static ItemStack addItem(Material mat, String name, String lore) {
	        ItemStack is = new ItemStack(mat);
	        ItemMeta meta = is.getItemMeta();
	        meta.setDisplayName(cc(name));
	        List<String> lores = new ArrayList<>();
	        lores.add(cc(lore));
	        meta.setLore(lores);
	        is.setItemMeta(meta);
	        return is;
	    }
	
	/**
	 * Only & followed by a valid colour or format character is turned into a colour code; all
	 * other text passes through unchanged.
	 */
	public static String cc(String string) {
	    return ChatColor.translateAlternateColorCodes('&', string);
	}
}

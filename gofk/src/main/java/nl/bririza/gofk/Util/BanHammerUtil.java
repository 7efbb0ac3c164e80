/*
 * Builds the ban hammer, a sign with a colored name and lore, hands it to a player with a message,
 * and exposes the name so other code can recognize the item by its display name.
 */
package nl.bririza.gofk.Util;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BanHammerUtil {
    /**
     * Translated once at class load; getBanHammerName returns this same string.
     */
    private static String name = cc("&c&k77777  &c&lBanHammer &k77777");

    public static void getHammer(Player p) {
        ItemStack itemStack = new ItemStack(Material.SIGN);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);

        meta.setLore(Arrays.asList(cc(" "), cc("&7Sla een speler hier mee te bannen!"), cc(" ")));

        itemStack.setItemMeta(meta);
        p.getInventory().addItem(itemStack);
        p.sendMessage(cc("&cJe hebt de banhammer gekregen!"));
    }


    private static String cc(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static String getBanHammerName() {
        return name;
    }
}

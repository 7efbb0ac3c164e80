/*
 * Turns a hit by one player on another into a ban when the attacker holds the ban hammer sign. An
 * attacker with enough rights adds the victim to the server's name ban list, kicks them and gets a
 * confirmation. An attacker without those rights loses the held item instead. The damage itself is
 * never cancelled.
 */
package nl.bririza.gofk.events;

import net.md_5.bungee.api.ChatColor;

import nl.bririza.gofk.Util.BanHammerUtil;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class HitEvent implements Listener {

    @EventHandler
    public void hit(EntityDamageByEntityEvent e) {
        if(e.getEntity() instanceof Player) {
            if(e.getDamager() instanceof Player) {
                Player gebruiker = (Player) e.getEntity();
                Player admin = (Player) e.getDamager();
                // This fires only when one player hits another while holding a sign whose display
                // name matches the ban hammer name, ignoring case. A sign without a name never matches.
                if(admin.getItemInHand().getType().equals(Material.SIGN)) {
                    if (BanHammerUtil.getBanHammerName().equalsIgnoreCase(admin.getItemInHand().getItemMeta().getDisplayName())) {
                        // Both the banhammer.gebruik permission and operator status are needed;
                        // either one alone leads to the removal branch.
                        if (admin.hasPermission("banhammer.gebruik") && admin.isOp()) {
                            // A null expiry makes the ban permanent, and the attacker's name is
                            // stored as its source.
                            Bukkit.getBanList(BanList.Type.NAME).addBan(gebruiker.getName(), cc("&cJe bent verbannen met de &cbanhammer!"), null, admin.getName());
                            // The ban is added before the kick, so a rejoin attempt is already
                            // refused.
                            gebruiker.kickPlayer(cc("&cJe bent verbannen met de banhammer!"));
                            admin.sendMessage(cc("&cJe hebt &7" + gebruiker.getName() + "&c verbannen met de ban hammer!"));
                        } else {
                            // Replacing the held stack with air deletes the sign, so later hits no
                            // longer match.
                            admin.getInventory().setItemInHand(new ItemStack(Material.AIR));
                            admin.sendMessage(ChatColor.DARK_RED + "Je hebt geen permissie om de banhammer te gebruiken, hij is verwijderd uit je inventory!");
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Translates & colour codes into the section-sign codes used in chat and kick messages.
     */
    private String cc(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

}

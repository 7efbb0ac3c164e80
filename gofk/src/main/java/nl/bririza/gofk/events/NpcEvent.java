/*
 * Opens the shop main page when a player clicks the shop NPC with either mouse button. Both
 * handlers run the same check. The NPC's name must equal the red-coloured word Shop, and the
 * clicker must hold the permission node stored in Core.shopMine. Without it, the node is named
 * back to them in chat.
 */
package nl.bririza.gofk.events;

import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import nl.bririza.gofk.Core;
import nl.bririza.gofk.inventory.Shop;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class NpcEvent implements Listener {

    @EventHandler
    public void leftClick(NPCLeftClickEvent e) {

        Player p = e.getClicker();
        NPC npc = e.getNPC();

        // The colour code is part of the compared name, so a plain or differently coloured Shop
        // NPC is ignored; equalsIgnoreCase only relaxes the letters' case.
        if(npc.getName().equalsIgnoreCase(ChatColor.RED + "Shop")) {
            if(p.hasPermission(Core.getInstance().shopMine)) {
                Shop.createShopHoofdpagina(p);
            } else {
                p.sendMessage(Core.getInstance().cp("Je hebt geen permissie voor: &c" + Core.getInstance().shopMine + "&7!"));
            }
        }


    }

    @EventHandler
    public void rightClick(NPCRightClickEvent e) {

        Player p = e.getClicker();
        NPC npc = e.getNPC();

        // Same check as the left-click handler; a change to one must be copied to the other.
        if(npc.getName().equalsIgnoreCase(ChatColor.RED + "Shop")) {
            if(p.hasPermission(Core.getInstance().shopMine)) {
                Shop.createShopHoofdpagina(p);
            } else {
                p.sendMessage(Core.getInstance().cp("Je hebt geen permissie voor: &c" + Core.getInstance().shopMine + "&7!"));
            }
        }


    }

}

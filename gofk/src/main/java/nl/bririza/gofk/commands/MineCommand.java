/*
 * Dispatches /minetopiamines subcommands for a player, reading the permission nodes, shared lists
 * and message helpers from the Core instance. Build toggles the player in Core's buildToggle list,
 * setnpc spawns a Citizens shop villager, reset rewrites every location in Core's mineList with
 * random ore, and info reports the list size and plugin details. Each subcommand checks its own
 * permission and answers a denial with a prefixed message naming the missing node.
 */
package nl.bririza.gofk.commands;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.md_5.bungee.api.ChatColor;

import nl.bririza.gofk.Core;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Handles /minetopiamines for players only. Exactly one argument selects a subcommand; more
 * arguments produce no reply.
 */
public class MineCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The check is on the typed label, so an alias other than "minetopiamines" gets no reply,
        // and neither does the console.
        if (label.equalsIgnoreCase("minetopiamines") && sender instanceof Player) {
            Player p = (Player) sender;
            if (args.length == 0) {
                // A single argument that matches no subcommand also ends at sendIndex, so both
                // cases show the same help.
                sendIndex(p);
            } else if (args.length == 1) {
                if (args[0].equalsIgnoreCase("build")) {
                    if (p.hasPermission(Core.getInstance().buildMine)) {
                        // Toggle: a second call removes the player again. The list is shared
                        // across all players.
                        if (!Core.getInstance().buildToggle.contains(p)) {
                            Core.getInstance().buildToggle.add(p);
                            p.sendMessage(Core.getInstance().cp("Buildmodus aan"));

                        } else {
                            Core.getInstance().buildToggle.remove(p);
                            p.sendMessage(Core.getInstance().cp("Buildmodus uit"));

                        }
                    } else
                        p.sendMessage(Core.getInstance().cp("Je hebt geen permissie voor: &c" + Core.getInstance().buildMine + "&7!"));

                } else if (args[0].equalsIgnoreCase("setnpc")) {
                    if (p.hasPermission(Core.getInstance().placeNpc)) {
                        // Each call creates and spawns another villager NPC named "Shop" in red at
                        // the player's position. There is no limit.
                        NPC npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.VILLAGER, ChatColor.RED + "Shop");
                        // getLocation includes the player's facing, so the NPC spawns at that
                        // position with that facing.
                        npc.spawn(p.getLocation());
                        p.sendMessage(Core.getInstance().cp("Je hebt een shop geplaatst!"));
                    } else
                        p.sendMessage(Core.getInstance().cp("Je hebt geen permissie voor: &c" + Core.getInstance().placeNpc + "&7!"));

                } else if (args[0].equalsIgnoreCase("reset")) {
                    if (p.hasPermission(Core.getInstance().reloadMine)) {

                        // Refills every stored location, not only ones tied to the sender.
                        for (Location loc : Core.getInstance().mineList) {
                            // Each location gets its own random roll, so ten stored blocks can
                            // come out as any mix of ores. An empty list still sends the success
                            // message.
                            refundOre(loc);

                        }
                        p.sendMessage(Core.getInstance().cp("Je hebt de mine gereset!"));
                    } else
                        p.sendMessage(Core.getInstance().cp("Je hebt geen permissie voor: &c" + Core.getInstance().reloadMine + "&7!"));

                    // Same result as falling through to the final return.
                    return true;
                } else if (args[0].equalsIgnoreCase("info")) {
                    if (p.hasPermission(Core.getInstance().infoMine)) {
                        p.sendMessage(Core.getInstance().cc("&7========= &7Minetopia Mines ========="));
                        // The count is the number of stored block locations, duplicates included,
                        // not a number of separate mines.
                        p.sendMessage(Core.getInstance().cc("&7Aantal mines: &c" + Core.getInstance().mineList.size()));
                        p.sendMessage(Core.getInstance().cc("&7Gemaakt door: &c" + Core.getInstance().getDescription().getAuthors()));
                        p.sendMessage(Core.getInstance().cc("&7Version: &c" + Core.getInstance().getDescription().getVersion()));
                        p.sendMessage(Core.getInstance().cc("&7========= &7Minetopia Mines ========="));

                    } else
                        p.sendMessage(Core.getInstance().cp("Je hebt geen permissie voor: &c" + Core.getInstance().infoMine + "&7!"));

                } else
                    sendIndex(p);
            }
        }
        // Returning true in every path means Bukkit never prints the command's usage text, even
        // for console senders or two or more arguments.
        return true;
    }

    /**
     * Overwrites the block at the location whatever it currently is. Math.random() is in [0,1) and
     * the thresholds are cumulative, so they must stay ascending: diamond 5%, emerald 5%, gold 9%,
     * iron 31%, coal 50%.
     */
    private void refundOre(Location location) {
        Block bedrock = location.getBlock();
        // Example: 0.12 fails the 0.05 and 0.1 checks and passes the 0.19 check, so the block
        // becomes gold ore.
        double randDouble = Math.random();
        if (randDouble <= 0.05) {
            bedrock.setType(Material.DIAMOND_ORE);
        } else if (randDouble <= 0.1) {
            bedrock.setType(Material.EMERALD_ORE);
        } else if (randDouble <= 0.19) {
            bedrock.setType(Material.GOLD_ORE);
        } else if (randDouble <= 0.5) {
            bedrock.setType(Material.IRON_ORE);
        } else
            bedrock.setType(Material.COAL_ORE);
    }

    /**
     * Uses cc rather than cp, so the help lines carry colors but not the configured prefix.
     */
    private void sendIndex(Player p) {
        p.sendMessage(Core.getInstance().cc("&7========= &7Minetopia Mines ========="));
        p.sendMessage(Core.getInstance().cc("&7/minetopiamines &cbuild &7- Bouw je eigen mine!"));
        p.sendMessage(Core.getInstance().cc("&7/minetopiamines &creset - &7Reset je mine!"));
        p.sendMessage(Core.getInstance().cc("&7/minetopiamines &csetnpc - &7Zet je npc neer op jouw locatie!"));
        p.sendMessage(Core.getInstance().cc("&7/minetopiamines &cinfo - &7Krijg informatie over je mine!"));
        p.sendMessage(Core.getInstance().cc("&7========= &7Minetopia Mines ========="));


    }
}

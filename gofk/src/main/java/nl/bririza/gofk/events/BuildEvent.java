/*
 * Registers a placed block as a mine location when the placer is in Core's buildToggle set and the
 * block type is in materialList, then calls registerMine and confirms in chat.
 */
package nl.bririza.gofk.events;

import nl.bririza.gofk.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildEvent implements Listener {

    @EventHandler
    public void build(BlockPlaceEvent e) {

        if(Core.getInstance().buildToggle.contains(e.getPlayer())) {
            // Other placements by toggled players stay ordinary blocks.
            if (!Core.getInstance().materialList.contains(e.getBlock().getType())) {
                return;
            } else {
                Core.getInstance().mineList.add(e.getBlock().getLocation());
                Core.getInstance().registerMine();
                e.getPlayer().sendMessage(Core.getInstance().cp("Mine gebouwd!"));
            }

        }

    }

}

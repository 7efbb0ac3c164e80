package nl.bririza.gofk.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    /**
     * Handles player joins. The joining player is looked up but not otherwise acted on.
     */
    @EventHandler
    public void join(PlayerJoinEvent e) {

        Player p = e.getPlayer();

    }

}

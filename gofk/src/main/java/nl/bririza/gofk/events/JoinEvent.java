package nl.bririza.gofk.events;

import nl.bririza.gofk.scoreboard.ScoreboardManagement;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    /**
     * Handles player joins. The joining player gets the sidebar scoreboard.
     */
    @EventHandler
    public void join(PlayerJoinEvent e) {

        Player p = e.getPlayer();
        ScoreboardManagement.setScoreBoard(p);

    }

}

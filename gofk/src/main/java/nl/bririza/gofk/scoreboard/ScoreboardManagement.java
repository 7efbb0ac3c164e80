/*
 * Gives a player a new sidebar scoreboard showing the online player count and their rank. Sidebar
 * lines are scores, so their order runs from 16 at the top down to 11. The two values are shown as
 * team prefixes on entries made only of color codes, which render blank, so the visible line is
 * just the prefix. A new board is built per call, and nothing is shared between players.
 */
package nl.bririza.gofk.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardManagement {

	static String colorhead = "&2";
	static String colorResult = "&7";

	public static void setScoreBoard(Player player) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		// The "dummy" criterion means scores change only when code sets them.
		Objective obj = board.registerNewObjective(cc("&2Pieter's Demo"), "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		Score line16 = obj.getScore(" ");
		line16.setScore(16);
		Score onlineName = obj.getScore(cc(colorhead() + "» Online spelers"));
		onlineName.setScore(15);
		Team onlineCounter = board.registerNewTeam("onlineCounter");
		onlineCounter.addEntry("" + ChatColor.BLACK + ChatColor.BLUE);
		// With 3 of 20 players online the prefix reads a gray 3, a green slash and a gray 20.
		if (Bukkit.getOnlinePlayers().size() == 0) {
			onlineCounter.setPrefix(cc(colorResult() + "0" + colorhead() + "/" + colorResult() + Bukkit.getMaxPlayers()));
		} else {
			onlineCounter.setPrefix(cc(colorResult() + Bukkit.getOnlinePlayers().size() + colorhead() + "/" + colorResult() + Bukkit.getMaxPlayers()));
		}
		obj.getScore("" + ChatColor.BLACK + ChatColor.BLUE).setScore(14);
		// each blank line needs its own entry, otherwise it overwrites the one above
		Score line13 = obj.getScore("  ");
		line13.setScore(13);
		Score rankHead = obj.getScore(cc(colorhead() + "» Rank"));
		rankHead.setScore(12);
		Team rankResult = board.registerNewTeam("rankResult");
		// This entry must differ from the counter's black-plus-blue entry, or both teams would
		// claim the same sidebar line.
		rankResult.addEntry("" + ChatColor.BLACK);
		if (player.isOp()) {
			rankResult.setPrefix(cc("&4ADMIN"));
		} else {
			rankResult.setPrefix(cc("&7Speler"));
		}
		obj.getScore("" + ChatColor.BLACK).setScore(11);
		// Replaces whatever scoreboard the player had with this new board.
		player.setScoreboard(board);
	}
	
	
	private static String colorhead() {
		return colorhead;
	}
	
	private static String colorResult() {
		return colorResult;
	}
	
	private static String cc(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	
	
	private static ScoreboardManagement instance;
	/**
	 * instance holds the most recently constructed object; getInstance returns null until one is
	 * created.
	 */
	public ScoreboardManagement() {
		instance = this;
	}
	
	public static ScoreboardManagement getInstance() {
		return instance;
	}
	
}

/*
 * Handles a game win by setting the game state to END. It then broadcasts a framed announcement
 * naming either the single winner or both team members, in English or German, and congratulates
 * them. The event's player is switched to creative mode, and the plugin's winnerMessage is sent to
 * that player alone.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.VaroPlugin;
import de.belderen.varo.event.PlayerWinEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class WinListener implements Listener {

	private VaroPlugin plugin;

	public WinListener(VaroPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onWin(PlayerWinEvent e) {
		Player p = e.getPlayer();
		// The state changes before any message goes out, and this happens whichever branch
		// follows.
		plugin.setGameState(GameState.END);
		if (Language.isEnglish()) {
			if (e.isWinnerSolo()) {
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + p.getName() + " wins the game!");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + "Congratulations!");
				Bukkit.broadcastMessage("");
				p.setGameMode(GameMode.CREATIVE);
			} else {
				// In the team case both names come from the Team object, but only the event's
				// player is put into creative mode here.
				Team team = e.getTeam();
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + team.getPlayer1()
						+ " and " + team.getPlayer2() + " are the winners!");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + "Congratulations!");
				Bukkit.broadcastMessage("");
				p.setGameMode(GameMode.CREATIVE);
			}
		} else {
			if (e.isWinnerSolo()) {
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + p.getName() + " ist Gewinner dieser Spiele!");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + "Herzlichen Glückwunsch!");
				Bukkit.broadcastMessage("");
				p.setGameMode(GameMode.CREATIVE);
			} else {
				Team team = e.getTeam();
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + team.getPlayer1()
						+ " und " + team.getPlayer2() + " sind die Gewinner dieser Spiele!");
				Bukkit.broadcastMessage(plugin.prefix + ChatColor.GOLD + "Herzlichen Glückwunsch!");
				Bukkit.broadcastMessage("");
				p.setGameMode(GameMode.CREATIVE);
			}
		}
		// Every winning event reaches this line, so the player gets the message whatever the
		// language and whether they won alone or in a team.
		p.sendMessage(plugin.prefix + plugin.winnerMessage);
	}

}

/*
 * Refreshes the sidebar of each online player who has a stored scoreboard, showing how many
 * players are alive and how much play time that player has left.
 */
package de.belderen.varo.schedulern.handlers;

import de.belderen.varo.Team;
import de.belderen.varo.VaroPlugin;
import de.belderen.varo.scheduler.GameTimeHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class UpdateScoreboardHandler implements GameTimeHandler {
	
	private VaroPlugin plugin;
	
	public UpdateScoreboardHandler(VaroPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void tick() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(plugin.scoreboards.containsKey(p.getName())) {
				Scoreboard board = plugin.scoreboards.get(p.getName());
				Objective obj = board.getObjective(DisplaySlot.SIDEBAR);
				obj.getScore("Players").setScore(plugin.alive.size());
				// -1 is shown while the player has no play time entry yet.
				int time = -1;
				if(plugin.playTime.containsKey(p.getName())) {
					int max = plugin.maxPlayTimeSolo;
					if(Team.hasTeam(p.getName())) {
						max = plugin.maxPlayTimeTeam;
					}
					// Remaining time is the team or solo limit minus the stored value divided by
					// 1000, e.g. a limit of 1800 with 600000 stored gives 1200; it goes negative
					// once the limit is passed.
					time = (int)(max - (plugin.playTime.get(p.getName()) / 1000));
				}
				obj.getScore("Time").setScore(time);
			}
		}
	}
}

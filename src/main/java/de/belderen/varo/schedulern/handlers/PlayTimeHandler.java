/*
 * Counts each online player's daily play time in the shared playTime map, keyed by name, and kicks
 * non-admins whose total reaches the team or solo limit. A call counter periodically compares the
 * stored day with today and, on a change, runs the resetplaytimes console command.
 */
package de.belderen.varo.schedulern.handlers;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.Util;
import de.belderen.varo.VaroPlugin;
import de.belderen.varo.scheduler.GameTimeHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayTimeHandler implements GameTimeHandler {
	
	private VaroPlugin plugin;
	private int counter;
	
	public PlayTimeHandler(VaroPlugin plugin) {
		this.plugin = plugin;
		counter = 0;
	}
	
	@Override
	public void tick() {
		// Every 30 ticks, check whether a new day has begun and reset play times if so
		if(counter >= 30) {
			if(!plugin.timeFile.getCurrentDay().equals(Util.getCurrentDay())) {
				plugin.timeFile.setCurrentDay();
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "resetplaytimes");
			}
			counter = 0;
		}
		counter++;
		if(plugin.state == GameState.INGAME) {
			for(Player p : Bukkit.getOnlinePlayers()) {
				if(plugin.playTime.containsKey(p.getName())) {
					long played = plugin.playTime.get(p.getName());
					
					if(!plugin.isAdmin(p)) {
						if(Team.hasTeam(p.getName())) {
							if(played / 1000 >= plugin.maxPlayTimeTeam) {
								p.kickPlayer(Language.PLAYTIME_OVER);
							}
						} else {
							if(played / 1000 >= plugin.maxPlayTimeSolo) {
								p.kickPlayer(Language.PLAYTIME_OVER);
							}
						}
					}
					
					// Adds 1000 per call, which counts as 1 after dividing by 1000; the limit
					// check above used the value from before this addition.
					plugin.playTime.put(p.getName(), played + 1000);
				} else {
					plugin.playTime.put(p.getName(), 1000L);
				}
			}		
		}
	}
}

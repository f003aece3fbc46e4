/*
 * Counts down 60 seconds before the game starts and announces selected seconds to everyone. It
 * fills chests at 15 seconds and shows the remaining time as each player's level. At zero it saves
 * data, fires GameStartEvent with the online non-admin players and cancels itself.
 */
package de.belderen.varo.scheduler;

import de.belderen.varo.Language;
import de.belderen.varo.Util;
import de.belderen.varo.VaroPlugin;
import de.belderen.varo.event.GameStartEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class StartCountdown {

	private VaroPlugin plugin;
	private int taskid;
	
	private int time;

	public StartCountdown(VaroPlugin plugin) {
		this.plugin = plugin;
		time = 60;
	}

	public void runCountdown() {
		// The task id is kept so that the task can cancel itself once time reaches 0. The first
		// run happens at once and shows 60, and later runs follow every 20 ticks.
		taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				if (time == 60 || time == 30 || time == 15 || time == 10 || time == 5 || time == 4
						|| time == 3 || time == 2 || time == 1) {
					if (time == 15) {
						Util.fillChests(plugin);
					}
					if (Language.isEnglish())
						Bukkit.broadcastMessage(plugin.prefix + ChatColor.GRAY
								+ "The game will start in " + ChatColor.DARK_RED + time
								+ ChatColor.GRAY + " second" + (time == 1 ? "" : "s"));
					else
						Bukkit.broadcastMessage(plugin.prefix + ChatColor.GRAY
								+ "Das Spiel startet in " + ChatColor.DARK_RED + time
								+ ChatColor.GRAY + " Sekunde" + (time == 1 ? "" : "n"));
				}
				// On the run where time is 0, start is triggered. That run still goes on to set
				// levels to 0 and decrement, because cancelling stops only later runs.
				if (time <= 0) {
					List<Player> spawnPlayers = new ArrayList<Player>();
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (!plugin.isAdmin(p))
							spawnPlayers.add(p);
					}
					plugin.data.save();
					Bukkit.getPluginManager().callEvent(new GameStartEvent(spawnPlayers));
					Bukkit.getScheduler().cancelTask(taskid);
				}
				for (Player p : Bukkit.getOnlinePlayers())
					p.setLevel(time);
				time -= 1;
			}
		}, 0, 20);
	}
}

/*
 * Runs a repeating main-thread task from construction onwards. On each run it calls tick on every
 * registered handler in order of registration. The play-time and scoreboard handlers are
 * registered first.
 */
package de.belderen.varo.scheduler;

import de.belderen.varo.VaroPlugin;
import de.belderen.varo.schedulern.handlers.PlayTimeHandler;
import de.belderen.varo.schedulern.handlers.UpdateScoreboardHandler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class GameTimer {

	private VaroPlugin plugin;
	private List<GameTimeHandler> handlers;

	public GameTimer(VaroPlugin plugin) {
		this.plugin = plugin;
		handlers = new ArrayList<GameTimeHandler>();
		init();
		startScheduler();
	}

	private void init() {
		registerHandler(new PlayTimeHandler(plugin));
		registerHandler(new UpdateScoreboardHandler(plugin));
	}

	private void startScheduler() {
		// The first run comes after 100 server ticks, and after that a run follows every 20 ticks,
		// which at the normal 20 ticks per second is about 5 seconds, then once a second.
		Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
			@Override
			public void run() {
				tick();
				for (GameTimeHandler handler : handlers)
					handler.tick();
			}
		}, 100, 20);
	}

	private void tick() {
	}

	/**
	 * A handler added later gets ticked from the next run onward, after the ones already in the
	 * list.
	 */
	public void registerHandler(GameTimeHandler handler) {
		handlers.add(handler);
	}
}

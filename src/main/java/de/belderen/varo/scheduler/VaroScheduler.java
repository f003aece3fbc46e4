package de.belderen.varo.scheduler;

import de.belderen.varo.VaroPlugin;

import org.bukkit.Bukkit;

/**
 * A Scheduler to handle every customizable task.
 * 
 */
public class VaroScheduler {

	/**
	 * The id of the task, the scheduler runs
	 */
	private int taskid;

	/**
	 * An integer to save how much repeats are running left
	 */
	private int repeatings;

	/**
	 * The interval of the scheduler.
	 */
	private int interval;

	/**
	 * A runnable to execute
	 */
	private Runnable r;

	/**
	 * A runnable to execute on the finish of the scheduler. The parameter is allowed to be
	 * <code>null</code> if there is no finish task
	 */
	private Runnable onFinish;
	
	/** The plugin of this scheduler */
	private VaroPlugin plugin;

	/**
	 * Creates a new scheduler with the given parameters
	 * @param plugin The plugin instance
	 * @param repeatings How much repeatings should the scheduler run
	 * @param interval The interval between every run
	 * @param r The runnable to run
	 */
	public VaroScheduler(VaroPlugin plugin, int repeatings, int interval, Runnable r) {
		this.plugin = plugin;
		this.repeatings = repeatings;
		this.interval = interval;
		this.r = r;
	}

	/**
	 * Starts the scheduler
	 */
	public void start() {
		taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				// The finishing run happens one interval after the last run of r. When repeatings
				// starts at 0 or below, r never runs and onFinish fires on the first tick.
				if (repeatings <= 0) {
					// The -1 marks the scheduler as finished.
					repeatings = -1;
					// onFinish is read at finish time, so it may be set after start() as long as
					// that happens before the last run.
					if (onFinish != null)
						onFinish.run();
					Bukkit.getScheduler().cancelTask(taskid);
					return;
				}
				// The counter is decreased before r runs, so an exception in r still uses up that
				// repeat.
				repeatings--;
				r.run();
			}
		}, 0, interval);
	}
	
	/**
	 * Sets the runnable, which should be executed when the scheduler
	 * has run all its repeatings.
	 * @param runnable the runnable
	 */
	public void setOnFinishListener(Runnable runnable) {
		onFinish = runnable;
	}
}

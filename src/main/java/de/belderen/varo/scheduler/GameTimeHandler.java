package de.belderen.varo.scheduler;

/**
 * A handler for the <code>GameTimer</code>
 */
public interface GameTimeHandler {
	/**
	 * Called once per second by GameTimer on the main server thread.
	 */
	public void tick();
}

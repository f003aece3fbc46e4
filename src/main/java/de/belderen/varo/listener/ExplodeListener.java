/*
 * Cancels every entity explosion, such as creepers or TNT, while the plugin state is not INGAME,
 * so nothing blows up blocks before or after the game.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ExplodeListener implements Listener {

    private VaroPlugin plugin;

    public ExplodeListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onExplode(final EntityExplodeEvent e) {
        if(plugin.state != GameState.INGAME) e.setCancelled(true);
    }

}

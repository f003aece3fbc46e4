/*
 * Blocks every creature spawn, natural or otherwise, whenever the plugin state is not INGAME, so
 * no mobs appear in the lobby or during the start phase.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class MobListener implements Listener {

    private VaroPlugin plugin;

    public MobListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMobSpawn(final CreatureSpawnEvent e) {
        if(plugin.state != GameState.INGAME){
            e.setCancelled(true);
        }
    }

}

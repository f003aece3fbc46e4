/*
 * Keeps hunger from changing outside the running game: any food level change is cancelled unless
 * the shared plugin state is INGAME, so players keep their current food bar.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodListener implements Listener {

    private VaroPlugin plugin;

    public FoodListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onFoodChange(final FoodLevelChangeEvent e) {
        if(plugin.state != GameState.INGAME){
            e.setCancelled(true);
        }
    }

}

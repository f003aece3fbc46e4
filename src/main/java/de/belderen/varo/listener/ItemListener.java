/*
 * Stops players from dropping or picking up items on the ground while the plugin state is anything
 * other than INGAME. Both handlers simply cancel the event, which leaves the item where it was.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class ItemListener implements Listener {

    private VaroPlugin plugin;

    public ItemListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDrop(final PlayerDropItemEvent e) {
        if(plugin.state != GameState.INGAME){
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerPickup(final PlayerPickupItemEvent e){
        if(plugin.state != GameState.INGAME){
            e.setCancelled(true);
        }
    }

}

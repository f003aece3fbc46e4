/*
 * Records where each player stands when the plugin's map teleport event fires, keyed by name in
 * spawnPositions, which the move listener uses to hold players in place during SPAWN.
 */
package de.belderen.varo.listener;

import de.belderen.varo.VaroPlugin;
import de.belderen.varo.event.PlayerMapTeleportEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerMapTeleportListener implements Listener {

    private VaroPlugin plugin;

    public PlayerMapTeleportListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTeleportToMap(final PlayerMapTeleportEvent e) {
        final Player p = e.getPlayer();
        plugin.spawnPositions.put(p.getName(), p.getLocation());
    }

}

/*
 * Makes players invulnerable outside the running game by cancelling any damage event whose victim
 * is a player while the shared state is not INGAME; damage to other entities is left alone.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener {

    private VaroPlugin plugin;

    public DamageListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDamageTaken(final EntityDamageEvent e) {
        if (e.getEntityType() == EntityType.PLAYER) {
            if (plugin.state != GameState.INGAME){
                e.setCancelled(true);
            }
        }
    }

}

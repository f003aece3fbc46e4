/*
 * Guards right-click interactions. Outside INGAME, non-admins have every right click cancelled.
 * Any right-clicked chest registered as a team chest is locked against players without access, who
 * are told in German that it is secured.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.TeamChest;
import de.belderen.varo.VaroPlugin;

import org.bukkit.Location;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {

    private VaroPlugin plugin;

    public InteractListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(final PlayerInteractEvent e){
        final Player p = e.getPlayer();
        if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
            if(plugin.state != GameState.INGAME && !plugin.isAdmin(p))
                e.setCancelled(true);
            // The chest check runs after the state check and regardless of admin status, so it can
            // cancel an event the first check allowed; left clicks never reach either check.
            if(e.getClickedBlock() != null && e.getClickedBlock().getState() instanceof Chest){
                final Location loc = e.getClickedBlock().getState().getLocation();
                final TeamChest chest = TeamChest.getByLocation(plugin, loc);
                if(chest != null && !TeamChest.hasAccess(chest, p)){
                    e.setCancelled(true);
                    p.sendMessage(plugin.prefix + "§7Diese Truhe ist gesichert.");
                }
            }
        }
    }

}

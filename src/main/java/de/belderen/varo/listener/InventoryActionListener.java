/*
 * Freezes inventory activity outside the running game. Item pickups by inventories such as
 * hoppers, item transfers between inventories, drags and clicks are each cancelled whenever the
 * shared state is not INGAME. All four handlers apply the same rule, so players cannot rearrange
 * the lobby items they were given, and items do not move between containers on their own.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;

public class InventoryActionListener implements Listener {

    private VaroPlugin plugin;

    public InventoryActionListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInvPickup(final InventoryPickupItemEvent e) {
        if(plugin.state != GameState.INGAME) e.setCancelled(true);
    }

    @EventHandler
    public void onInvMove(final InventoryMoveItemEvent e) {
        if(plugin.state != GameState.INGAME) e.setCancelled(true);
    }

    @EventHandler
    public void onInvDrag(final InventoryDragEvent e){
        if(plugin.state != GameState.INGAME) e.setCancelled(true);
    }

    @EventHandler
    public void onInvInteract(final InventoryClickEvent e) {
        if(plugin.state != GameState.INGAME) e.setCancelled(true);
    }

}

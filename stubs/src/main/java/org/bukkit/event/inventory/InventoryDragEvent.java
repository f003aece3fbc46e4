// Stand-in for the Bukkit API: a player drags items across an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends InventoryInteractEvent {

    public InventoryDragEvent(Player who, Inventory inventory) {
        super(who, inventory);
    }
}

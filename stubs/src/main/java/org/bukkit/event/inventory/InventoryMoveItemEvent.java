// Stand-in for the Bukkit API: a hopper moves an item.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryMoveItemEvent extends Event {
}

// Stand-in for the Bukkit API: a chest block with its 27 slots.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {

    private final Inventory inventory = new Inventory("Chest", 27);

    public Chest(Location location) {
        super(location);
    }

    public Inventory getInventory() {
        return inventory;
    }
}

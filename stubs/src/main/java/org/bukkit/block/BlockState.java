// Stand-in for the Bukkit API: the state of a block at its location.
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {

    private final Location location;

    public BlockState(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }
}

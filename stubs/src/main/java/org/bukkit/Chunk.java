// Stand-in for the Bukkit API: a 16 by 16 column of a world, which is loaded or not.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;

public class Chunk {

    private final World world;
    private final int x, z;
    private boolean loaded;

    Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /**
     * generate is ignored and loading never fails here, where Bukkit can return false.
     */
    public boolean load(boolean generate) {
        loaded = true;
        return true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The chests in this chunk, the only block entities the stand-in world has. */
    public BlockState[] getTileEntities() {
        List<BlockState> states = new ArrayList<BlockState>();
        for (Block b : world.blocks()) {
            Location l = b.getState().getLocation();
            if (b.getState() instanceof Chest && l.getBlockX() >> 4 == x && l.getBlockZ() >> 4 == z)
                states.add(b.getState());
        }
        return states.toArray(new BlockState[0]);
    }
}

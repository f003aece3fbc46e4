// Stand-in for the Bukkit API: a world of blocks, all air but those set, split into chunks.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final Map<String, Chunk> chunks = new HashMap<String, Chunk>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        if (!blocks.containsKey(key))
            blocks.put(key, new Block(new Location(this, x, y, z)));
        return blocks.get(key);
    }

    /**
     * A new chunk stays unloaded here until its load method runs, whereas Bukkit loads the chunk
     * it returns.
     */
    public Chunk getChunkAt(Location loc) {
        String key = (loc.getBlockX() >> 4) + "," + (loc.getBlockZ() >> 4);
        if (!chunks.containsKey(key))
            chunks.put(key, new Chunk(this, loc.getBlockX() >> 4, loc.getBlockZ() >> 4));
        return chunks.get(key);
    }

    public Chunk[] getLoadedChunks() {
        List<Chunk> loaded = new ArrayList<Chunk>();
        for (Chunk c : chunks.values())
            if (c.isLoaded())
                loaded.add(c);
        return loaded.toArray(new Chunk[0]);
    }

    Collection<Block> blocks() {
        return blocks.values();
    }
}

package de.belderen.varo;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * A chest protected for the players listed, tied to its world and block coordinates.
 */
public class TeamChest {

    private World world;
    private int x, y, z;
    private List<String> players;

    public TeamChest(World world, int x, int y, int z, List<String> players) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        // The list is kept as passed, not copied, so later changes to it change who has access.
        this.players = players;
    }

    /**
     * Whether the player is listed on any protected chest.
     */
    public static boolean hasTeamChest(VaroPlugin plugin, Player p) {
        // A listing on any chest counts, not on a particular one.
        for (TeamChest chest : plugin.teamChests) {
            if (chest.players.contains(p.getName()))
                return true;
        }
        return false;
    }

    /**
     * The protected chest at the same world and block coordinates, or null.
     */
    public static TeamChest getByLocation(VaroPlugin plugin, Location loc) {
        for (TeamChest chest : plugin.teamChests) {
            // Worlds are compared by identity. Coordinates are floored to whole blocks, so x 3.2
            // and 3.7 both match block 3, and -0.5 matches -1.
            if (chest.world == loc.getWorld() && chest.x == loc.getBlockX() && chest.y == loc.getBlockY() && chest.z == loc.getBlockZ())
                return chest;
        }
        return null;
    }

    public static boolean hasAccess(TeamChest chest, Player p) {
        return chest.players.contains(p.getName());
    }
}

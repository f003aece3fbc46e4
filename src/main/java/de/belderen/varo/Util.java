package de.belderen.varo;

import de.belderen.varo.event.PlayerMapTeleportEvent;
import de.belderen.varo.event.PlayerWinEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The game flow's helpers: setup check, spawn teleport, chest filling, winner check and the
 * server-list line.
 */
public class Util {

    /**
     * What a filled chest gets, drawn at random.
     */
    private static final Material[] CHEST_ITEMS = { Material.BREAD, Material.APPLE, Material.IRON_INGOT, Material.ARROW };
    private static final Random random = new Random();

    /**
     * The lobby, the spawn center and at least one spawn are set.
     */
    public static boolean isSetupFinished(VaroPlugin plugin) {
        return plugin.lobbyLoc != null && plugin.spawnCenter != null && !plugin.spawns.isEmpty();
    }

    /**
     * Teleports each online player who is not an admin to a spawn, in the order the spawns were
     * set, starting over when there are more players than spawns.
     */
    public static void spawnTeleport(VaroPlugin plugin) {
        // Only players given a spawn are counted, so admins use none. Example: three players and
        // two spawns get spawns 0, 1, 0. An empty spawns list would divide by zero.
        int i = 0;
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (plugin.isAdmin(p))
                continue;
            p.teleport(plugin.spawns.get(i % plugin.spawns.size()));
            i++;
            // The event fires after the teleport, once per player.
            Bukkit.getPluginManager().callEvent(new PlayerMapTeleportEvent(p));
        }
    }

    /**
     * Empties each chest in the loaded chunks within the world border and puts a few random
     * items into it.
     */
    public static void fillChests(VaroPlugin plugin) {
        // Only loaded chunks are scanned, so chests in unloaded chunks keep their contents.
        for (Chunk chunk : plugin.spawnCenter.getWorld().getLoadedChunks()) {
            for (BlockState state : chunk.getTileEntities()) {
                // Squared distances avoid a root: with radius 50, chests up to a squared distance
                // of 2500 are filled.
                if (!(state instanceof Chest)
                        || state.getLocation().distanceSquared(plugin.spawnCenter) > plugin.worldBorderRadius * plugin.worldBorderRadius)
                    continue;
                Inventory inv = ((Chest) state).getInventory();
                inv.clear();
                // The three draws may land in the same slot, so a chest ends up with one to three
                // stacks of one to three items each.
                for (int i = 0; i < 3; i++)
                    inv.setItem(random.nextInt(inv.getSize()), new ItemStack(CHEST_ITEMS[random.nextInt(CHEST_ITEMS.length)], 1 + random.nextInt(3), (short) 0));
            }
        }
    }

    /**
     * With one player alive, or two who are partners, an online one of them wins, for their
     * team if they have one. Nothing happens while none of them is online.
     */
    public static void checkForWinner(VaroPlugin plugin) {
        // Example: alive [Alex, Bob] as partners goes on to pick a winner. Alive [Alex, Carl] from
        // different teams, or an empty list, returns here.
        if (plugin.alive.size() != 1 && !(plugin.alive.size() == 2 && plugin.alive.get(1).equals(Team.getPartner(plugin.alive.get(0)))))
            return;
        // The first online name in alive order becomes the event's player.
        for (String name : plugin.alive) {
            Player p = Bukkit.getPlayerExact(name);
            if (p != null) {
                Bukkit.getPluginManager().callEvent(new PlayerWinEvent(p, Team.getTeam(name)));
                return;
            }
        }
    }

    /**
     * The server-list line for the current state.
     */
    public static String getCurrentMotd(VaroPlugin plugin) {
        switch (plugin.state) {
            case LOBBY:
                return Language.isEnglish() ? "§aVARO §7- Lobby, teams are forming" : "§aVARO §7- Lobby, die Teams finden sich";
            case SPAWN:
                return Language.isEnglish() ? "§6VARO §7- The game is starting" : "§6VARO §7- Das Spiel startet";
            case INGAME:
                return Language.isEnglish() ? "§cVARO §7- Running, §3" + plugin.alive.size() + " §7players alive"
                        : "§cVARO §7- Läuft, §3" + plugin.alive.size() + " §7Spieler leben";
            default:
                return Language.isEnglish() ? "§4VARO §7- The game has ended" : "§4VARO §7- Das Spiel ist beendet";
        }
    }

    /**
     * Today's date, as the time file keeps it.
     */
    public static String getCurrentDay() {
        // Fields are zero-padded and use the server's time zone, so the same day always gives the
        // same string.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}

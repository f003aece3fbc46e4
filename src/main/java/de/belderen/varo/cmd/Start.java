/*
 * Starts the game for an admin once Util.isSetupFinished agrees. It first pre-loads chunks near
 * the first spawn through a VaroScheduler. Only in the scheduler's finish listener does it switch
 * to GameState.SPAWN, mute chat, run the start countdown and teleport the players. Loading first
 * means the mass teleport lands in chunks that are already loaded.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.Util;
import de.belderen.varo.VaroPlugin;
import de.belderen.varo.scheduler.VaroScheduler;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Start implements CommandExecutor {

    private VaroPlugin plugin;

    /**
     * Current chunk offset, shared between onCommand and the repeating Runnable; it is reset to -3
     * on each start.
     */
    private int chunkX;
    private int chunkZ;

    public Start(VaroPlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(!plugin.isAdmin(cs)) {
            cs.sendMessage(Language.NOPERMISSION);
            return true;
        }
        if(!Util.isSetupFinished(plugin)) {
            if(Language.isEnglish())
                cs.sendMessage(plugin.prefix + "§7First you have to complete the setup.");
            else
                cs.sendMessage(plugin.prefix + "§7Das Setup wurde noch nicht abgeschlossen.");
            return true;
        }
        if(Language.isEnglish()) {
            cs.sendMessage(plugin.prefix + "§7Game will start...");
            cs.sendMessage(plugin.prefix + "§7Pre-loading chunks...");
        } else {
            cs.sendMessage(plugin.prefix + "§7Spiel wird gestartet...");
            cs.sendMessage(plugin.prefix + "§7Chunks werden geladen...");
        }

        //Pre-load chunks for mass spawn teleport
        chunkX = -3;
        chunkZ = -3;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // Both offsets rise together, so only the diagonal from (-3,-3) to (3,3) is
                // loaded: seven chunks, at block offsets -48 to 48 from the spawn. Runs after the
                // seventh do nothing.
                if(chunkX <= 3 && chunkZ <= 3) {
                    // Needs at least one saved spawn, otherwise get(0) throws.
                    Location loc = plugin.spawns.get(0);
                    World w = loc.getWorld();
                    Chunk c = w.getChunkAt(loc.clone().add((chunkX * 16), 0, (chunkZ * 16)));
                    c.load(true);
                    chunkX++;
                    chunkZ++;
                }
            }
        };
        VaroScheduler schedule = new VaroScheduler(plugin, 36, 2, run);
        schedule.setOnFinishListener(new Runnable() {
            @Override
            public void run() {
                plugin.setGameState(GameState.SPAWN);
                plugin.globalMute = true;
                plugin.startCountdown.runCountdown();
                Bukkit.broadcastMessage(plugin.prefix + Language.MAPTELEPORT);
                Util.spawnTeleport(plugin);
            }
        });
        schedule.start();
        return false;
    }
}

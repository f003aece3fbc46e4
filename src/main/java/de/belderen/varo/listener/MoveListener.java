/*
 * Runs on every player movement and enforces two limits. During SPAWN, a non-admin who drifts from
 * the spawn position recorded for them in the same world is teleported back. At all times, a
 * player in the spawn center's world who goes beyond the world border radius is pushed toward the
 * center at a speed of two, along the direction from their block to the center block.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class MoveListener implements Listener {

    private VaroPlugin plugin;

    public MoveListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Compared against the squared distance, so a player may move about 0.63 blocks (the square
     * root of 0.4) before being pulled back.
     */
    private static final double MAX_ABS = 0.4D;

    @EventHandler
    public void onMove(final PlayerMoveEvent e) {
        final Player p = e.getPlayer();
        if(plugin.state == GameState.SPAWN && !plugin.isAdmin(p)) {
            if(plugin.spawnPositions.containsKey(p.getName())){
                if(plugin.spawnPositions.get(p.getName()).getWorld() == p.getWorld()){
                    if(p.getLocation().distanceSquared(plugin.spawnPositions.get(p.getName())) > MAX_ABS){
                        p.teleport(plugin.spawnPositions.get(p.getName()));
                    }
                }
            }
        }
        if(plugin.spawnCenter == null) return;
        if(p.getWorld() != plugin.spawnCenter.getWorld()) return;
        // Squaring the radius avoids a square root; with a radius of 500, the test is against
        // 250000.
        if (p.getLocation().distanceSquared(plugin.spawnCenter) > plugin.worldBorderRadius * plugin.worldBorderRadius){
            int aX = plugin.spawnCenter.getBlockX();
            int aY = plugin.spawnCenter.getBlockY();
            int aZ = plugin.spawnCenter.getBlockZ();
            int bX = p.getLocation().getBlockX();
            int bY = p.getLocation().getBlockY();
            int bZ = p.getLocation().getBlockZ();
            Vector vec = new Vector(aX - bX, aY - bY, aZ - bZ);
            vec = vec.normalize();
            p.setVelocity(vec.multiply(2.0D));
        }
    }

}

/*
 * Freezes natural block changes outside the running game. Liquid flow, crop and plant growth, and
 * blocks burning away by fire are each cancelled whenever the plugin's shared state is anything
 * but INGAME, so lobby and start areas stay as built.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.VaroPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockGrowEvent;

public class BlockListener implements Listener {

    private VaroPlugin plugin;

    public BlockListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockFromTo(final BlockFromToEvent e) {
        if (plugin.state != GameState.INGAME) e.setCancelled(true);
    }

    @EventHandler
    public void onBlockGrow(final BlockGrowEvent e) {
        if (plugin.state != GameState.INGAME) e.setCancelled(true);
    }

    @EventHandler
    public void onBlockBurn(final BlockBurnEvent e) {
        if (plugin.state != GameState.INGAME) e.setCancelled(true);
    }

}

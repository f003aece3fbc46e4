/*
 * Reacts to the plugin's own game start event by switching the state to INGAME, announcing the
 * start between blank lines, lifting the global chat mute and setting the invisible flag. It then
 * rebuilds the alive list from the event's spawn players only, marks each of them as alive in the
 * team data config, and wipes their inventory and experience.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;
import de.belderen.varo.event.GameStartEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class GameStartListener implements Listener {

    private VaroPlugin plugin;

    public GameStartListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onGameStart(final GameStartEvent e) {
        plugin.setGameState(GameState.INGAME);
        Bukkit.broadcastMessage("");
        Bukkit.broadcastMessage(plugin.prefix + Language.GAMESTART_MESSAGE);
        Bukkit.broadcastMessage("");
        plugin.globalMute = false;
        plugin.invisible = true;
        plugin.alive.clear();
        for(final Player player : e.getSpawnPlayers()) {
            plugin.data.getCfg().set("Teams." + player.getName() + ".Alive", true);
            player.sendMessage(plugin.prefix + Language.LOGIN_SUCCESS);
            plugin.alive.add(player.getName());
            player.getInventory().clear();
            player.setExp(0.0F);
            player.setLevel(0);
        }
    }

}

/*
 * Prepares each joining player. It gives them a sidebar scoreboard, cached by player name in the
 * plugin's scoreboards map so a rejoin reuses the same board. During the lobby it also resets the
 * player, hands out the three team items and moves them to the lobby. It then replaces the join
 * message and, mid-game, asks Util to check for a winner when one or two players remain alive.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.Util;
import de.belderen.varo.VaroPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class JoinListener implements Listener{

    private VaroPlugin plugin;

    public JoinListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent e){
        final Player p = e.getPlayer();
        if(plugin.scoreboards.containsKey(p.getName()))
            p.setScoreboard(plugin.scoreboards.get(p.getName()));
        else{
            Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
            Objective obj = board.registerNewObjective("stats", "dummy");
            obj.setDisplaySlot(DisplaySlot.SIDEBAR);
            obj.setDisplayName("§6VARO Stats");
            // Players and Time are set in this file only when the board is first made; a reused
            // board keeps whatever values it already has.
            obj.getScore("Players").setScore(plugin.alive.size());
            int time = -1;
            // playTime holds milliseconds, so 90500 becomes 90 seconds; a player with no entry
            // shows -1.
            if(plugin.playTime.containsKey(p.getName())) time = (int)(plugin.playTime.get(p.getName()) / 1000L);
            obj.getScore("Time").setScore(time);
            p.setScoreboard(board);
            plugin.scoreboards.put(p.getName(), board);
        }
        if(plugin.state == GameState.LOBBY) {
            p.getInventory().clear();
            p.getInventory().setArmorContents(null);
            p.setHealth(20);
            p.setFoodLevel(20);
            p.setExp(0);
            p.setLevel(0);
            p.getInventory().setItem(1, TeamSelector.teamSelector);
            p.getInventory().setItem(4, TeamSelector.teamLeaver);
            p.getInventory().setItem(7, TeamSelector.teamRequest);
            // The teleport is scheduled two ticks later instead of being done at once inside the
            // join event.
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    p.teleport(plugin.lobbyLoc);
                }
            }, 2L);
        }
        e.setJoinMessage(plugin.prefix + Language.JOIN_MESSAGE.replace("%p%", p.getName()));
        if(plugin.state == GameState.INGAME && (plugin.alive.size() == 1 || plugin.alive.size() == 2))
            Util.checkForWinner(plugin);
    }

}

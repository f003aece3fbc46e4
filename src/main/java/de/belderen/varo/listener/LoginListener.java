/*
 * Decides who may connect, depending on the game state. Admins are always allowed. During INGAME,
 * only players still in the alive list whose recorded play time is under the team or solo limit
 * get in. During SPAWN no other player may join, and during END only players still alive may join.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.VaroPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {

    private VaroPlugin plugin;

    public LoginListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerLogin(final PlayerLoginEvent e) {
        final Player p = e.getPlayer();
        if(plugin.isAdmin(p)){
            e.allow();
            return;
        }
        if(plugin.state == GameState.INGAME){
            // Anyone missing from the alive list, for example after dying, is refused with the
            // died message.
            if(!plugin.alive.contains(p.getName())){
                e.disallow(PlayerLoginEvent.Result.KICK_BANNED, Language.JOIN_DIED);
                return;
            }else{
                if(plugin.playTime.containsKey(p.getName())){
                    long played = plugin.playTime.get(p.getName());
                    // Stored play time is in milliseconds, and dividing by 1000 gives seconds to
                    // compare with the limits; 3600000 ms against a limit of 3600 is already
                    // refused.
                    played /= 1000L;
                    // Players in a team are measured against maxPlayTimeTeam, and players without
                    // a team against maxPlayTimeSolo.
                    if(Team.hasTeam(p.getName())){
                        if(played >= plugin.maxPlayTimeTeam)
                            e.disallow(PlayerLoginEvent.Result.KICK_BANNED, Language.PLAYTIME_OVER);
                    }else{
                        if(played >= plugin.maxPlayTimeSolo)
                            e.disallow(PlayerLoginEvent.Result.KICK_BANNED, Language.PLAYTIME_OVER);
                    }
                }
            }
        }
        if(plugin.state == GameState.SPAWN){
            if(Language.isEnglish())
                e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cYou cannot join, because the game is starting.");
            else
                e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cDas Spiel befindet sich derzeit in der Start-Phase.");
            return;
        }
        if(plugin.state == GameState.END){
            if(!plugin.alive.contains(p.getName())){
                if(Language.isEnglish())
                    e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cThe game has end!");
                else
                    e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cDas Spiel ist beendet!");
                return;
            }
        }
    }
}

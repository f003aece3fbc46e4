/*
 * Handles a player dying. Outside INGAME the death is silent and nothing else happens. In game the
 * death is broadcast. For non-admins, the killer is healed to full, an online team partner gets a
 * message and a sound, the player leaves the alive list, a winner check runs and the player is
 * kicked with the died message.
 */
package de.belderen.varo.listener;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.Util;
import de.belderen.varo.VaroPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    private VaroPlugin plugin;

    public PlayerDeathListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(final PlayerDeathEvent e) {
        final Player p = e.getEntity();
        if(plugin.state != GameState.INGAME) {e.setDeathMessage(null); return;}
        e.setDeathMessage(plugin.prefix + Language.DEATH_MESSAGE.replace("%p%", p.getName()));
        if(plugin.isAdmin(p)) return;
        if(p.getKiller() != null) p.getKiller().setHealth(20);
        if(Team.hasTeam(p.getName())){
            final String partnerName = Team.getPartner(p.getName());
            if(Bukkit.getPlayerExact(partnerName) != null){
                final Player partner = Bukkit.getPlayerExact(partnerName);
                partner.sendMessage(plugin.prefix + Language.TEAMPARTNER_DIED);
                partner.playSound(partner.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0F, 1.0F);
            }
        }
        // Removal comes before the winner check so that the check already counts the dead player
        // as gone.
        plugin.alive.remove(p.getName());
        Util.checkForWinner(plugin);
        p.kickPlayer(Language.JOIN_DIED);
    }

}

/*
 * Replaces the default quit message with the plugin prefix plus the language's quit text, with the
 * %p% placeholder swapped for the leaving player's name.
 */
package de.belderen.varo.listener;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

    private VaroPlugin plugin;

    public QuitListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerLeave(final PlayerQuitEvent e) {
        final Player p = e.getPlayer();
        e.setQuitMessage(plugin.prefix + Language.QUIT_MESSAGE.replace("%p%", p.getName()));
    }

}

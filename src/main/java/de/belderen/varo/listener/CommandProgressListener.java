/*
 * Intercepts commands typed by non-admin players before they run and answers two of them itself:
 * help or ? sends the plugin's help text, and pl or plugins sends the no-permission message.
 */
package de.belderen.varo.listener;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandProgressListener implements Listener {

    private VaroPlugin plugin;

    public CommandProgressListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCommandUse(final PlayerCommandPreprocessEvent e) {
        final Player p = e.getPlayer();
        // Admins return here and never get either of these plugin messages.
        if(plugin.isAdmin(p)) return;
        String cmd = e.getMessage();
        // strip the leading slash
        if(cmd.substring(0, 1).equals("/")) cmd = cmd.substring(1);
        if(cmd.split(" ").length <= 0) return;
        // Only the first word counts and case is ignored, so "/Help me" matches help just like
        // "/help".
        switch (cmd.split(" ")[0].toLowerCase()) {
            case "?":
            case "help":
                p.sendMessage(plugin.prefix + Language.HELP_CMD);
                break;
            case "pl":
            case "plugins":
                p.sendMessage(plugin.prefix + Language.NOPERMISSION);
                break;
        }
    }

}

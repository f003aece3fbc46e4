/*
 * Controls public chat. While the plugin-wide globalMute flag is set, messages from non-admins are
 * cancelled and the sender is told they are muted. Otherwise the chat format is set so admins'
 * names show in dark red and everyone else's in white, with a gray separator before the message.
 */
package de.belderen.varo.listener;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    private VaroPlugin plugin;

    public ChatListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChat(final AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
        if(plugin.globalMute && !plugin.isAdmin(p)) {
            e.setCancelled(true);
            p.sendMessage(plugin.prefix + Language.PLAYER_MUTED);
        }else {
            // In the format string, the first %s receives the sender's display name and the second
            // receives the message text.
            if(plugin.isAdmin(p))
                e.setFormat(ChatColor.DARK_RED + "%s " + ChatColor.DARK_GRAY + ">>"  + ChatColor.WHITE + " %s");
            else
                e.setFormat(ChatColor.WHITE + "%s " + ChatColor.DARK_GRAY + ">>"  + ChatColor.WHITE + " %s");
        }
    }

}

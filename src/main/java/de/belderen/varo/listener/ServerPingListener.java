/*
 * On every server list ping, sets the message of the day to the text Util.getCurrentMotd returns
 * for the plugin, so the listing is worked out anew each time.
 */
package de.belderen.varo.listener;

import de.belderen.varo.Util;
import de.belderen.varo.VaroPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerPingListener implements Listener {

    private VaroPlugin plugin;

    public ServerPingListener(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onServerPing(final ServerListPingEvent e) {
        e.setMotd(Util.getCurrentMotd(plugin));
    }

}

/*
 * Admin-only command that makes the sending player's current position the lobby. It writes the
 * position to the data config and also keeps it on plugin.lobbyLoc; console senders are refused
 * after the permission check.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetLobby implements CommandExecutor {

    private VaroPlugin plugin;

    public SetLobby(VaroPlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(!plugin.isAdmin(cs)) {
            cs.sendMessage(plugin.prefix + Language.NOPERMISSION);
            return true;
        }
        if(!(cs instanceof Player)) {
            cs.sendMessage(plugin.prefix + Language.INVALID_CMD_SENDER);
            return true;
        }
        Player p = (Player) cs;
        // The file keeps only the world name and floored block coordinates, while lobbyLoc below
        // keeps the exact location including facing; standing at x 10.7 saves 10. data.save() must
        // run after these set calls to persist them.
        plugin.data.getCfg().set("Lobby.world", p.getLocation().getWorld().getName());
        plugin.data.getCfg().set("Lobby.x", p.getLocation().getBlockX());
        plugin.data.getCfg().set("Lobby.y", p.getLocation().getBlockY());
        plugin.data.getCfg().set("Lobby.z", p.getLocation().getBlockZ());
        plugin.lobbyLoc = p.getLocation();
        plugin.data.save();
        p.sendMessage(plugin.prefix + Language.LOBBY_SAVED);
        return false;
    }
}

/*
 * Admin-only command that appends the sending player's current location to plugin.spawns; console
 * senders are refused.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

    private VaroPlugin plugin;

    public SetSpawn(VaroPlugin plugin) {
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
        // Each call adds another entry, duplicates included, and nothing is written to the data
        // file here. Start loads chunks around spawns.get(0), so the first spawn added is the one
        // that matters there.
        plugin.spawns.add(p.getLocation());
        p.sendMessage(plugin.prefix + Language.SPAWN_SAVED);
        return false;
    }
}

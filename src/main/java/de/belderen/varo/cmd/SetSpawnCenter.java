/*
 * Admin-only command that stores the player's current position as the spawn center, both on
 * plugin.spawnCenter and in the data config under SpawnCenter, then saves the file. Console
 * senders are refused.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCenter implements CommandExecutor {

    private VaroPlugin plugin;

    public SetSpawnCenter(VaroPlugin plugin) {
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
        plugin.spawnCenter = p.getLocation();
        // As with the lobby, the config gets the world name and floored block coordinates (y 64.9
        // becomes 64), while the in-memory field keeps the full location. data.save() after the
        // four set calls writes them out.
        plugin.data.getCfg().set("SpawnCenter.world", p.getWorld().getName());
        plugin.data.getCfg().set("SpawnCenter.x", p.getLocation().getBlockX());
        plugin.data.getCfg().set("SpawnCenter.y", p.getLocation().getBlockY());
        plugin.data.getCfg().set("SpawnCenter.z", p.getLocation().getBlockZ());

        plugin.data.save();
        p.sendMessage(plugin.prefix + Language.SPAWNCENTER_SAVED);
        return false;
    }
}

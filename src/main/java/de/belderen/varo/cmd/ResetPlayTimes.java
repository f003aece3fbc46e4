/*
 * Admin-only command that clears all play times. It resets the time file first, then sets every
 * entry of the in-memory playTime map to 0, so both agree afterwards.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ResetPlayTimes implements CommandExecutor {

    private VaroPlugin plugin;

    public ResetPlayTimes(VaroPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(!plugin.isAdmin(cs)) {
            cs.sendMessage(Language.NOPERMISSION);
            return true;
        }
        plugin.timeFile.resetPlayTimes();
        // Only the values of keys already present are replaced, so the map gains no entries and
        // its key set does not change during the loop.
        for(String name : plugin.playTime.keySet()) {
            plugin.playTime.put(name, 0L);
        }
        if(Language.isEnglish())
            cs.sendMessage(plugin.prefix + "§7Playtimes successfully reset!");
        else
            cs.sendMessage(plugin.prefix + "§7Spielzeiten erfolgreich zurückgesetzt!");
        return false;
    }
}

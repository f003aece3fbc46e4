/*
 * Toggles the plugin-wide globalMute flag for admins and replies in English or German; non-admins
 * only get the no-permission message and the flag stays unchanged. The flag is shared state on the
 * plugin, and Start also sets it to true when the game begins.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GlobalMute implements CommandExecutor {

    private VaroPlugin plugin;

    public GlobalMute(VaroPlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        // The language is chosen first, and both branches repeat the same admin check and toggle,
        // so any change to the logic has to be made in both.
        if(Language.isEnglish()) {
            if(plugin.isAdmin(cs)) {
                if(plugin.globalMute) {
                    plugin.globalMute = false;
                    cs.sendMessage(plugin.prefix + "§7The mute has been released!");
                } else {
                    plugin.globalMute = true;
                    cs.sendMessage(plugin.prefix + "§7You have all players muted!");
                }
            } else {
                cs.sendMessage(plugin.prefix + Language.NOPERMISSION);
            }
        } else {
            if(plugin.isAdmin(cs)) {
                if(plugin.globalMute) {
                    plugin.globalMute = false;
                    cs.sendMessage(plugin.prefix + "§7Du hast die Stummheit deaktiviert!");
                } else {
                    plugin.globalMute = true;
                    cs.sendMessage(plugin.prefix + "§7Du hast die Stummheit aktiviert!");
                }
            } else {
                cs.sendMessage(plugin.prefix + Language.NOPERMISSION);
            }
        }
        return false;
    }
}

/*
 * Lists the players in plugin.alive to any command sender, numbered from 1 in list order. It then
 * reports how many there are, in English or German depending on the language setting.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AlivePlayers implements CommandExecutor {

    private VaroPlugin plugin;

    public AlivePlayers(VaroPlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        // Numbering is i + 1, so an alive list of [A, B] prints "1 - A" and then "2 - B".
        for(int i = 0; i < plugin.alive.size(); i++) {
            cs.sendMessage("§7" + (i + 1) + " - " + plugin.alive.get(i));
        }
        if(Language.isEnglish())
            cs.sendMessage(plugin.prefix + "§7There are §3" + plugin.alive.size() + "§7 Player alive.");
        else
            cs.sendMessage(plugin.prefix + "§7Es sind noch §3" + plugin.alive.size() + "§7 Spieler überlebend.");
        return false;
    }
}

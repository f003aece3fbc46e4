/*
 * Replaces /me: when plugin.blockMeCommand is set it refuses, otherwise it broadcasts the sender's
 * name followed by the arguments to the whole server, or prints the usage when there are none.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.VaroPlugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MeBlocker implements CommandExecutor {

    private VaroPlugin plugin;

    public MeBlocker(VaroPlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(plugin.blockMeCommand) {
            cs.sendMessage(plugin.prefix + "§cNope.");
        } else {
            if(args.length > 0) {
                // Starts with a space and adds a space after each word, so args [hello, all]
                // broadcast "* <name> hello all " with a trailing space.
                String msg = " ";
                for (int i = 0; i < args.length; i++) {
                    msg += args[i] + " ";
                }
                Bukkit.broadcastMessage("* " + cs.getName() + msg);
                return false;
            }
            cs.sendMessage("§7/me <msg>");
        }
        return false;
    }
}

/*
 * Prints the plugin's command help, choosing one of four fixed message sets from two checks.
 * Language.isEnglish() picks English or German text, and plugin.isAdmin(cs) decides whether the
 * admin commands are listed before the player commands. Each line carries a suffix marking the
 * command as admin-only or open to every user. Arguments are ignored and the method always returns
 * true, so Bukkit never adds a usage message.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.VaroPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class VaroHelp implements CommandExecutor{
	
	private VaroPlugin plugin;
	/**
	 * Appended to commands every participant may run; the § codes are Minecraft chat colors, so
	 * the word appears green between gray brackets.
	 */
	private String suffixPlayer;
	/**
	 * Appended to admin-only commands, with the word shown in dark red.
	 */
	private String suffixAdmin;
	
	public VaroHelp(VaroPlugin plugin) {
		this.plugin = plugin;
		this.suffixPlayer = " [§aUser§7]";
		this.suffixAdmin = " [§4Admin§7]";
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(Language.isEnglish()) {
			// Admins see the full list: their own commands first, then the same player commands a
			// regular user gets.
			if(this.plugin.isAdmin(cs)) {
				cs.sendMessage("§7===== §4VARO Help §7=====");
				cs.sendMessage("§7/start - Start the game." + suffixAdmin);
				cs.sendMessage("§7/setlobby - Set the lobby." + suffixAdmin);
				cs.sendMessage("§7/setspawn - Set a spawn." + suffixAdmin);
				cs.sendMessage("§7/globalmute - Enable/Disable global mute" + suffixAdmin);
				cs.sendMessage("§7/setspawncenter - Set the center of spawn" + suffixAdmin);
				cs.sendMessage("§7/resetplaytimes - Reset all playtimes manually" + suffixAdmin);
				cs.sendMessage("§7/team - Information about teams" + suffixPlayer);
				cs.sendMessage("§7/team requests - Show your team requests" + suffixPlayer);
				cs.sendMessage("§7/team leave - Leave your team" + suffixPlayer);
				cs.sendMessage("§7/team accept <player> - Accept team-request from [PLAYER]" + suffixPlayer);
				cs.sendMessage("§7/team <player> - Send request to [PLAYER]" + suffixPlayer);
				cs.sendMessage("§7/aliveplayers - Show alive players" + suffixPlayer);
				cs.sendMessage("§7/protectchest <teammade> - Protect a chest for your team" + suffixPlayer);
				
			}else {
				// Non-admins get only the player commands, each marked with the user suffix.
				cs.sendMessage("§7===== §4VARO Help §7=====");
				cs.sendMessage("§7/team - Information about teams" + suffixPlayer);
				cs.sendMessage("§7/team requests - Show your team requests" + suffixPlayer);
				cs.sendMessage("§7/team leave - Leave your team" + suffixPlayer);
				cs.sendMessage("§7/team accept <player> - Accept team-request from [PLAYER]" + suffixPlayer);
				cs.sendMessage("§7/team <player> - Send request to [PLAYER]" + suffixPlayer);
				cs.sendMessage("§7/aliveplayers - Show alive players" + suffixPlayer);
				cs.sendMessage("§7/protectchest <teammade> - Protect a chest for your team" + suffixPlayer);
			}
		}else {
			// German
			if(this.plugin.isAdmin(cs)) {
				cs.sendMessage("§7===== §4VARO Hilfe §7=====");
				cs.sendMessage("§7/start - Startet das Spiel" + suffixAdmin);
				cs.sendMessage("§7/setlobby - Setzt die Lobby" + suffixAdmin);
				cs.sendMessage("§7/setspawn - Setzt einen Spawn" + suffixAdmin);
				cs.sendMessage("§7/setspawncenter - Setzt das Zentrum des Spawns" + suffixAdmin);
				cs.sendMessage("§7/globalmute - Stellt globale Stummheit ein/aus" + suffixAdmin);
				cs.sendMessage("§7/resetplaytimes - Setze alle Spielzeiten manuell zurück" + suffixAdmin);
				cs.sendMessage("§7/team - Informationen zum Team-Befehl" + suffixPlayer);
				cs.sendMessage("§7/team requests - Deine Team-Anfragen einsehen" + suffixPlayer);
				cs.sendMessage("§7/team leave - Dein Team verlassen"  + suffixPlayer);
				cs.sendMessage("§7/team accept <player> - Team-Anfrage von [PLAYER] annehmen"  + suffixPlayer);
				cs.sendMessage("§7/team <player> - Anfrage an [PLAYER] senden"  + suffixPlayer);
				cs.sendMessage("§7/aliveplayers - Zeigt alle überlebenen Spieler an"  + suffixPlayer);
				cs.sendMessage("§7/sichern <teampartner> - Sichert eine Kiste für dein Team"  + suffixPlayer);
			}else {
				// In the German player list the four /team subcommand lines are sent with
				// plugin.prefix in front, while the other lines are sent without it.
				cs.sendMessage("§7===== §4VARO Hilfe §7=====");
				cs.sendMessage("§7/team - Informationen zum Team-Befehl" + suffixPlayer);
				cs.sendMessage(plugin.prefix +"§7/team <player> - Anfrage senden" + suffixPlayer);
				cs.sendMessage(plugin.prefix +"§7/team requests - Zeigt deine Anfragen an" + suffixPlayer);
				cs.sendMessage(plugin.prefix +"§7/team accept <player> - Anfrage akzeptieren" + suffixPlayer);
				cs.sendMessage(plugin.prefix +"§7/team leave - Verlasse dein Team" + suffixPlayer);
				cs.sendMessage("§7/aliveplayers - Zeigt alle überlebenen Spieler an" + suffixPlayer);
				cs.sendMessage("§7/sichern <teampartner> - Sichert eine Kiste für dein Team" + suffixPlayer);
			}
		}
		
		return true;
	}

}

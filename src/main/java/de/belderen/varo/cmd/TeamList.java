/*
 * Answers the team-list command by printing every team in plugin.teams, numbered from 1. Each
 * member is shown in green when their name is in plugin.alive and in red otherwise. Non-admin
 * senders are limited to one use per five seconds through the uses map.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.VaroPlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TeamList implements CommandExecutor{
	
	private VaroPlugin plugin;
	/**
	 * Maps a sender name to the time of their last accepted use; admins are never recorded.
	 */
	private Map<String, Long> uses;
	
	public TeamList(VaroPlugin plugin) {
		this.plugin = plugin;
		uses = new HashMap<>();
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!this.plugin.isAdmin(cs)) {
			if(uses.containsKey(cs.getName())) {
				long dif = System.currentTimeMillis() - uses.get(cs.getName());
				// A second call 3000 ms after the first gives 3000 < 5000, so it is refused
				// without updating the stored time.
				if(dif < (1000 * 5)) {
					if(Language.isEnglish()) {
						cs.sendMessage(plugin.prefix + "§7Please wait a little moment.");
					}else {
						cs.sendMessage(plugin.prefix + "§7Bitte warte noch ein paar Sekunden.");
					}
					
					return true;
				}
			}
			
			uses.put(cs.getName(), System.currentTimeMillis());
		}
		
		
		if(this.plugin.teams.size() == 0) {
			if(Language.isEnglish()) {
				cs.sendMessage(plugin.prefix + "§7No teams are registered.");
			}else {
				cs.sendMessage(plugin.prefix + "§7Es sind keine Teams registriert.");
			}
			
			return true;
		}
		
		cs.sendMessage("§7===== §4Team-List §7=====");
		cs.sendMessage("§7Teams: §4" + this.plugin.teams.size());
		
		int id = 1;
		for(Team t : this.plugin.teams) {
			String player1 = "§c" + t.getPlayer1();
			if(this.plugin.alive.contains(t.getPlayer1())) {
				player1 = "§a" + t.getPlayer1();
			}
			
			String player2 = "§c" + t.getPlayer2();
			if(this.plugin.alive.contains(t.getPlayer2())) {
				player2 = "§a" + t.getPlayer2();
			}
			
			cs.sendMessage("§7Team " + id + ": " + player1 + "§7 - " + player2);
			
			id++;
		}
		
		return true;
	}

}

/*
 * Handles the /team command that pairs players into two-person teams: players send requests by
 * name, list the requests addressed to them, accept one, or leave their team. Pending requests sit
 * in the plugin's shared teamRequests list, and formed teams sit in its teams list. A request made
 * here becomes a Team only when its target later runs accept. Outside the lobby only admins may
 * use the command, and a map of per-sender timestamps limits how often requests go out.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.GameState;
import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.TeamRequest;
import de.belderen.varo.VaroPlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamCommand implements CommandExecutor{
	
	private VaroPlugin plugin;
	/**
	 * Maps a sender's name to the time in milliseconds of their last request attempt; entries are
	 * added or overwritten here but never removed.
	 */
	private Map<String, Long> requestProtection;
	
	public TeamCommand(VaroPlugin plugin) {
		this.plugin = plugin;
		requestProtection = new HashMap<>();
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Nur Spieler
		if(!(cs instanceof Player)) {
			cs.sendMessage(this.plugin.prefix + Language.INVALID_CMD_SENDER);
			return true;
		}
		
		Player p = (Player) cs;
		
		// This runs before any argument handling, so outside the lobby a non-admin gets this error
		// even for the bare usage listing.
		if(this.plugin.state != GameState.LOBBY && !this.plugin.isAdmin(p)) {
			p.sendMessage(plugin.prefix + Language.TEAM_GAMESTATE_ERROR);
			return true;
		}
		
		if(args.length == 0) {
			if(Language.isEnglish()) {
				p.sendMessage(plugin.prefix + "§7/team <player> - Send team-request");
				p.sendMessage(plugin.prefix + "§7/team leave - Leave your team");
				p.sendMessage(plugin.prefix + "§7/team requests - Show team-requests");
				p.sendMessage(plugin.prefix + "§7/team accept <player> - Accept a team-request");
			}else {
				p.sendMessage(plugin.prefix + "§7/team <player> - Anfrage senden");
				p.sendMessage(plugin.prefix + "§7/team leave - Verlasse dein Team");
				p.sendMessage(plugin.prefix + "§7/team requests - Zeigt deine Anfrage an");
				p.sendMessage(plugin.prefix + "§7/team accept <player> - Anfrage akzeptieren");
			}
			return true;
		}
		
		if(args.length == 1) {
			// Team verlassen
			if(args[0].equalsIgnoreCase("leave")) {
				if(Team.hasTeam(p.getName())) {
					// The partner name is captured first so the messages below can still name and
					// reach the partner once the team is gone.
					String partner = Team.getPartner(p.getName());
					// Removing the one Team object dissolves the pairing for both members at once;
					// pending entries in teamRequests are left as they are.
					plugin.teams.remove(Team.getTeam(p.getName()));
					
					if(Language.isEnglish()) {
						p.sendMessage(plugin.prefix + "§7You have left §3" + partner + "§7.");
						if(Bukkit.getPlayerExact(partner) != null) {
							Bukkit.getPlayerExact(partner).sendMessage(plugin.prefix + "§7You have been removed from your team. We suppose to find a new partner.");
						}
						
					}else {
						p.sendMessage(plugin.prefix + "§7Du hast dein Team-Partner §3" + partner + "§7 verlassen.");
						if(Bukkit.getPlayerExact(partner) != null) {
							Bukkit.getPlayerExact(partner).sendMessage(plugin.prefix + "§7Du wurdest aus deinem Team entfernt. Wir empfehlen, einen neuen Partner zu finden.");
						}
					}
				}else {
					p.sendMessage(plugin.prefix + Language.PLAYER_NO_TEAM);
				}
				
				return true;
			}
			
			// Anfragen anzeigen
			if(args[0].equalsIgnoreCase("requests")) {
				// Serves as both running number and counter: it starts at 1 and rises once per
				// matching request, so id - 1 is the total. Three requests leave it at 4 and
				// report 3; none leave it at 1 and report 0.
				int id = 1;
				
				for(TeamRequest tr : this.plugin.teamRequests) {
					// The target's name is compared in any case, as it may have been typed so.
					if(tr.getTo().equalsIgnoreCase(p.getName())) {
						String from = tr.getFrom();
						// Whole minutes by integer division, rounded down: a request sent 150000
						// ms ago gives 150 seconds and then 2 minutes.
						int minutesAgo = (int) (((System.currentTimeMillis() - tr.getTimestamp()) / 1000) / 60);
						if(Language.isEnglish()) {
							p.sendMessage("§7Request " + id + ": §3" + from + "§7 - " + minutesAgo + " minutes ago.");
						}else {
							p.sendMessage("§7Anfrage " + id + ": §3" + from + "§7 - vor " + minutesAgo + " Minuten.");
						}
						id++;
					}
				}
				
				if(Language.isEnglish()) {
					p.sendMessage("§7Total requests: §4" + (id -1));
					p.sendMessage("§7Use §3/team accept <name> §7to accept a team-request.");  
				}else {
					p.sendMessage("§7Anfragen insgesamt: §4" + (id -1));
					p.sendMessage("§7Mit §3/team accept <name> §7kannst du eine Anfrage akzeptieren.");
				}
				
				return true;
			}
			
			// Any other single argument is taken as a target name. A sender whose last attempt was
			// under 60000 ms ago is refused: 45000 ms after the previous attempt, 45000 < 60000
			// holds and nothing is sent.
			if(this.requestProtection.containsKey(p.getName())) {
				if( (System.currentTimeMillis() - this.requestProtection.get(p.getName())) < (1000 * 60)) {
					if(Language.isEnglish()) {
						p.sendMessage(plugin.prefix + "§7Please wait a little moment, before send a request again.");
					}else {
						p.sendMessage(plugin.prefix + "§7Bitte warte noch ein paar Sekunden, bevor du erneut eine Anfrage versendest.");
					}
					
					return true;
				}
			}
			
			// The time is stored before the team and self checks below, so an attempt they reject
			// still starts a new 60-second wait.
			this.requestProtection.put(p.getName(), System.currentTimeMillis());
			
			// Anfrage senden
			// Hat der Spieler bereits ein Team?
			if(Team.hasTeam(p.getName())) {
				p.sendMessage(plugin.prefix + Language.PLAYER_ALREADY_TEAM);
				
				if(Language.isEnglish()) {
					p.sendMessage(plugin.prefix + "§7Use §3/team leave §7to leave your team.");
				}else {
					p.sendMessage(plugin.prefix + "§7Mit §3/team leave §7kannst du dieses verlassen.");
				}
				
				return true;
			}
			
			// Eigenes Team
			if(p.getName().equalsIgnoreCase(args[0])) {
				if(Language.isEnglish()) {
					p.sendMessage(plugin.prefix + "§7You can't team with yourself!");
				}else {
					p.sendMessage(plugin.prefix + "§7Du kannst nicht mit dir selbst in ein Team gehen.");
				}
				
				return true;
			}
			
			// The target is stored as typed and need not be online. A new entry is appended every
			// time, with no search for an earlier request between the same two names.
			this.plugin.teamRequests.add(new TeamRequest(p.getName(), args[0], System.currentTimeMillis()));
			
			if(Language.isEnglish()) {
				p.sendMessage(plugin.prefix + "§7Request successfully send to §3" + args[0] + "§7.");
				
				if(Bukkit.getPlayerExact(args[0]) != null) {
					Bukkit.getPlayerExact(args[0]).sendMessage(plugin.prefix + "§7New team-request from §3" + p.getName() + "§7!");
				}
			}else {
				p.sendMessage(plugin.prefix + "§7Anfrage erfolgreich an §3" + args[0] + "§7 versendet.");
				
				if(Bukkit.getPlayerExact(args[0]) != null) {
					Bukkit.getPlayerExact(args[0]).sendMessage(plugin.prefix + "§7Neue Team-Anfrage von §3" + p.getName() + "§7!");
				}
			}
			
			return true;
		}
		
		if(args.length == 2) {
			if(args[0].equalsIgnoreCase("accept")) {
				if(Team.hasTeam(p.getName())) {
					p.sendMessage(plugin.prefix + Language.PLAYER_ALREADY_TEAM);
					return true;
				}
				
				String player = args[1];
				// Bukkit.getPlayer matches an online player by the start of the name, so a
				// shortened name is swapped for the full one; an offline sender's name stays as
				// typed. This matters because the sender side below is compared case-sensitively
				// with the name stored at request time.
				if(Bukkit.getPlayer(player) != null) {
					player = Bukkit.getPlayer(player).getName();
				}
				// Anfrage suchen
				for(TeamRequest tr : plugin.teamRequests) {
					// gibt es die Anfrage?
					if(tr.getTo().equalsIgnoreCase(p.getName()) && tr.getFrom().equals(player)) {
						// The sender may have joined another team since sending; the request then stays.
						if(Team.hasTeam(player)) {
							if(Language.isEnglish()) {
								p.sendMessage(plugin.prefix + "§3" + player + "§7 is already in a team.");
							}else {
								p.sendMessage(plugin.prefix + "§3" + player + "§7 ist bereits in einem Team.");
							}
							return true;
						}
						// Consuming the request and forming the team happen in one step, and the
						// return right after means iteration never resumes over the changed list.
						plugin.teamRequests.remove(tr);
						plugin.teams.add(new Team(p.getName(), player));
						p.sendMessage(plugin.prefix + Language.REQUEST_ACCEPT.replace("%p%", player));
						
						if(Bukkit.getPlayerExact(player) != null) {
							if(Language.isEnglish()) {
								Bukkit.getPlayerExact(player).sendMessage(plugin.prefix + "§7You are now with §3" + p.getName() + "§7 in a team.");
							}else {
								Bukkit.getPlayerExact(player).sendMessage(plugin.prefix + "§7Du bist nun mit §3" + p.getName() + "§7 in einem Team.");
							}
						}
						
						return true;
					}
				}
				
				if(Language.isEnglish()) {
					p.sendMessage(plugin.prefix + "§7You havent't got a request from §3" + player + "§7.");
				}else {
					p.sendMessage(plugin.prefix + "§7Du hast keine Anfrage von §3" + player + "§7.");
				}
				
				// Returning false makes Bukkit also show the command's usage text after this
				// message.
				return false;
			}
		}
		
		// Reached for three or more arguments, or two arguments whose first is not accept.
		return false;
	}

}

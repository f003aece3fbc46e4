/*
 * Builds three named items (leave team, team requests, select team partner) in English or German
 * and reacts when a player right-clicks while holding one. Items are matched by display name with
 * colour codes stripped, so any item whose name has the same text triggers the same action. The
 * partner item opens a menu of player heads for the other online players. Clicking a head in that
 * menu, which is recognised only by its title, closes it and runs the team command with that
 * player's name. The other two items run "team leave" and "team requests".
 */
package de.belderen.varo.listener;

import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.VaroPlugin;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TeamSelector implements Listener {

	private VaroPlugin plugin;

	/**
	 * These are shared static templates, and onInteract compares held items against their names,
	 * so renaming one here changes which items trigger which action.
	 */
	public static ItemStack teamSelector, teamLeaver, teamRequest;

	/**
	 * onTeamInvClick recognises the partner menu only by this title, so it must stay equal to the
	 * title passed to createInventory.
	 */
	private static String selectorInvTitle;

	static {
		// The language is read once, when the class loads, so changing it later does not rename
		// the items or the menu title.
		if (Language.isEnglish()) {

			teamLeaver = new ItemStack(Material.SLIME_BALL);
			ItemMeta im1 = teamLeaver.getItemMeta();
			im1.setDisplayName(ChatColor.RED + "Leave your team");
			teamLeaver.setItemMeta(im1);

			teamRequest = new ItemStack(Material.FEATHER);
			ItemMeta im2 = teamRequest.getItemMeta();
			im2.setDisplayName(ChatColor.DARK_AQUA + "Team requests");
			teamRequest.setItemMeta(im2);

			teamSelector = new ItemStack(Material.PAPER);
			ItemMeta im3 = teamSelector.getItemMeta();
			im3.setDisplayName(ChatColor.GREEN + "Select team-partner");
			teamSelector.setItemMeta(im3);

			selectorInvTitle = ChatColor.DARK_GREEN + "Select a team-partner";

		} else {

			teamLeaver = new ItemStack(Material.SLIME_BALL);
			ItemMeta im1 = teamLeaver.getItemMeta();
			im1.setDisplayName(ChatColor.RED + "Team verlassen");
			teamLeaver.setItemMeta(im1);

			teamRequest = new ItemStack(Material.FEATHER);
			ItemMeta im2 = teamRequest.getItemMeta();
			im2.setDisplayName(ChatColor.DARK_AQUA + "Team Anfragen");
			teamRequest.setItemMeta(im2);

			teamSelector = new ItemStack(Material.PAPER);
			ItemMeta im3 = teamSelector.getItemMeta();
			im3.setDisplayName(ChatColor.GREEN + "Team Partner auswählen");
			teamSelector.setItemMeta(im3);

			selectorInvTitle = ChatColor.DARK_GREEN + "Wähle einen Teampartner";
		}
	}

	public TeamSelector(VaroPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only right clicks count, whether in the air or on a block, and every other action
		// returns here.
		if (!(e.getAction() == Action.RIGHT_CLICK_AIR
				|| e.getAction() == Action.RIGHT_CLICK_BLOCK))
			return;
		// An empty hand, or an item without meta or a display name, cannot match any of the three
		// names, so these checks return before the name is read.
		if (e.getItem() == null)
			return;
		if (!e.getItem().hasItemMeta())
			return;
		if (!e.getItem().getItemMeta().hasDisplayName())
			return;
		// The comparison runs on the names with colour codes stripped.
		String displayName = ChatColor.stripColor(e.getItem().getItemMeta().getDisplayName());

		if (ChatColor.stripColor(teamSelector.getItemMeta().getDisplayName()).equals(displayName)) {
			// A player who already has a team gets a message and no menu.
			if (Team.hasTeam(p.getName())) {
				p.sendMessage(plugin.prefix + Language.PLAYER_ALREADY_TEAM);
				return;
			}
			// The menu has 54 slots and one head goes in per other online player, up to 54 of them.
			Inventory inv = Bukkit.createInventory(null, 54, selectorInvTitle);
			int i = 0;
			for (Player on : Bukkit.getOnlinePlayers()) {
				// The clicking player is skipped, so they cannot request themselves.
				if (on == p)
					continue;
				// With, say, 60 other players online, only the first 54 get a head, and the loop
				// stops here.
				if (i == inv.getSize())
					break;
				ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
				ItemMeta im = is.getItemMeta();
				// The display name holds the bare player name, and onTeamInvClick reads it back to
				// find the partner.
				im.setDisplayName(on.getName());
				// onTeamInvClick ignores items without lore, so a head has to keep this line to
				// stay clickable.
				if (Language.isEnglish())
					im.setLore(Arrays.asList(
							ChatColor.RESET + "" + ChatColor.WHITE + "Click here to send " + on.getName() + " a team request."));
				else
					im.setLore(Arrays.asList(ChatColor.RESET + "" + ChatColor.WHITE + "Klicke hier, um " + on.getName() + " als deinen Team-Partner anzufragen."));
				is.setItemMeta(im);
				inv.setItem(i, is);
				i++;
			}
			p.openInventory(inv);
		} else if (ChatColor.stripColor(teamLeaver.getItemMeta().getDisplayName()).equals(displayName)) {
			// The player runs the command as if they had typed it.
			p.performCommand("team leave");
		} else if (ChatColor.stripColor(teamRequest.getItemMeta().getDisplayName()).equals(displayName)) {
			p.performCommand("team requests");
		}

	}

	@EventHandler
	public void onTeamInvClick(InventoryClickEvent e) {
		// The clicker is cast to Player without a check.
		Player p = (Player) e.getWhoClicked();
		// Clicks in any other inventory are left alone.
		if (e.getInventory().getTitle().equals(selectorInvTitle)) {
			// The heads stay in the menu.
			e.setCancelled(true);
			// Clicking an empty slot gives a null item and does nothing further.
			if (e.getCurrentItem() == null)
				return;
			ItemStack is = e.getCurrentItem();
			if (!is.hasItemMeta())
				return;
			if (!is.getItemMeta().hasLore())
				return;
			if (!is.getItemMeta().hasDisplayName())
				return;
			String displayName = ChatColor.stripColor(is.getItemMeta().getDisplayName());
			// The player may have left since the menu was built. In that case the clicker gets a
			// notice and the menu stays open.
			if (Bukkit.getPlayerExact(displayName) == null) {
				if (Language.isEnglish())
					p.sendMessage(plugin.prefix + ChatColor.DARK_AQUA + displayName + ChatColor.GRAY + " isn't online now.");
				else
					p.sendMessage(plugin.prefix + ChatColor.GRAY + "Dieser Spieler ist zurzeit nicht online.");
				return;
			}
			Player partner = Bukkit.getPlayerExact(displayName);
			p.closeInventory();
			// The menu is closed first, and then the team command runs with the partner's exact
			// name.
			p.performCommand("team " + partner.getName());
		}
	}
}

/*
 * Lets a player lock the chest they are looking at to themselves and their team partner by adding
 * a TeamChest to plugin.teamChests. The checks run in order: console sender, existing team chest,
 * argument count, team membership, partner name, then target block. The first one that fails stops
 * the command with a German message, and only a chest block reaches addChest. Admins skip the
 * existing-chest, team and partner checks, so they may name any player.
 */
package de.belderen.varo.cmd;

import de.belderen.varo.Language;
import de.belderen.varo.Team;
import de.belderen.varo.TeamChest;
import de.belderen.varo.VaroPlugin;

import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ProtectChest implements CommandExecutor {

    private VaroPlugin plugin;

    public ProtectChest(VaroPlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cs instanceof Player) {
            Player p = (Player) cs;
            // A non-admin gets one team chest, and this is checked against the stored chests
            // before the arguments are even read.
            if(TeamChest.hasTeamChest(plugin, p) && !plugin.isAdmin(p)) {
                p.sendMessage(plugin.prefix + "§7Du hast bereits eine gesicherte Truhe mit deinem Team-Partner.");
                return true;
            }
            if(args.length != 1) {
                p.sendMessage(plugin.prefix + "§7Sichere Kiste für dein Team. Richte dazu deinen Blick auf eine Truhe und tippe §3/sichern <teampartner>§7.");
                return true;
            }
            if(!Team.hasTeam(p.getName()) && !plugin.isAdmin(p)) {
                p.sendMessage(plugin.prefix + "§7Dieses Feature ist nur für Teams verfügbar.");
                return true;
            }
            // The comparison is exact and case-sensitive, so the partner must be typed with the
            // same spelling that Team returns.
            if(!plugin.isAdmin(p) && !Team.getPartner(p.getName()).equals(args[0])) {
                p.sendMessage(plugin.prefix + "§7Der Spieler §3" + args[0] + " §7ist nicht dein Team-Partner.");
                return true;
            }
            // Looks up to 10 blocks along the player's view; a null result and a non-chest block
            // both end in the same generic error.
            Block target = p.getTargetBlock(null, 10);
            if(target == null) {
                p.sendMessage(plugin.prefix + "§7Ein Fehler ist aufgetreten.");
                return true;
            }
            if (target.getState() instanceof Chest) {
                Chest chest = (Chest) target.getState();
                addChest(p, args[0], chest);
            } else {
                p.sendMessage(plugin.prefix + "§7Ein Fehler ist aufgetreten.");
            }
        } else {
            cs.sendMessage(Language.INVALID_CMD_SENDER);
            return true;
        }
        return false;
    }

    private void addChest(Player p, String partner, Chest chest) {
        // Only the world, the whole block coordinates and both player names are stored, so the
        // protection is tied to that block position.
        plugin.teamChests.add(new TeamChest(chest.getLocation().getWorld(), chest.getLocation().getBlockX(), chest.getLocation().getBlockY(), chest.getLocation().getBlockZ(), Arrays.asList(p.getName(), partner)));
        p.sendMessage(plugin.prefix + "§7Team-Kisten für dich und §3" + partner + "§7 erfolgreich gesichert!");
        p.sendMessage(plugin.prefix + "§7Diese Truhe ist nun vor dem Zugriff durch andere Spieler geschützt.");
        p.sendMessage(plugin.prefix + "§7Wenn du die Truhe abbaust und an einem anderen Ort aufstellst, ist sie nicht mehr gesichert.");
    }
}

// Stand-in for the Bukkit API: the static entry point, which hands each call on to the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;

public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static int broadcastMessage(String message) {
        return server.broadcast(message);
    }

    public static Player getPlayerExact(String name) {
        for (Player p : server.online)
            if (p.getName().equalsIgnoreCase(name))
                return p;
        return null;
    }

    public static Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null)
            return exact;
        // Here the first online name with the prefix wins; Bukkit instead picks the prefix match
        // closest in length to the given name.
        for (Player p : server.online)
            if (p.getName().toLowerCase().startsWith(name.toLowerCase()))
                return p;
        return null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<Player>(server.online);
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    public static PluginCommand getPluginCommand(String name) {
        return server.commands.get(name.toLowerCase());
    }

    /** The owner is not kept: the stand-in has no inventory holders. */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(title, size);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatch(sender, commandLine);
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }
}

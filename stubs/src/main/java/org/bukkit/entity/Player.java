// Stand-in for the Bukkit API: a player on the stand-in server; what they would notice is printed, naming them.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

import standin.Server;

public class Player extends CommandSender {

    private final Server server;
    private Location location;
    /** The block the player looks at, set by the runner's look line. */
    private Location target;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private Scoreboard scoreboard;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20, level;
    private float exp;
    private Player killer;
    private Vector velocity = new Vector(0, 0, 0);

    public Player(Server server, String name, Location location) {
        super(name, false);
        this.server = server;
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    /** Moves the player as walking does, without a teleport. */
    public void setLocation(Location location) {
        this.location = location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void setTarget(Location target) {
        this.target = target;
    }

    /** The block that the runner's look line set, else the air block the player stands in. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // Both arguments are ignored here; Bukkit traces the line of sight up to maxDistance,
        // passing through the given materials.
        Location at = target != null ? target : location;
        return getWorld().getBlockAt(at.getBlockX(), at.getBlockY(), at.getBlockZ());
    }

    public boolean teleport(Location to) {
        location = to.clone();
        print("teleported to " + to);
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // This stub has no range check; Bukkit throws IllegalArgumentException for health outside
        // zero to the maximum.
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public Inventory getOpenInventory() {
        // Gives null when nothing is open, and the inventory itself; Bukkit gives an
        // InventoryView, which is the player's own crafting view when no window is open.
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print("opens " + inventory.getTitle() + ": " + inventory.describe());
    }

    public void closeInventory() {
        if (openInventory != null)
            print("closes " + openInventory.getTitle());
        openInventory = null;
    }

    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    public void kickPlayer(String message) {
        server.kick(this, message);
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("hears " + sound);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        print("game mode " + gameMode);
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        print("pushed with velocity " + velocity);
    }
}

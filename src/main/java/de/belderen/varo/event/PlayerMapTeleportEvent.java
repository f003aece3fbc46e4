package de.belderen.varo.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired after a player has been teleported to their spawn on the map.
 */
public class PlayerMapTeleportEvent extends Event {

    /**
     * Bukkit looks up handlers through the static getHandlerList, and both methods return this
     * list.
     */
    private static final HandlerList handlers = new HandlerList();

    private Player player;

    public PlayerMapTeleportEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}

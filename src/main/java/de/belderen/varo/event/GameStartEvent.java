/*
 * A custom Bukkit event that carries the list of players who take part in the game. Both
 * getHandlers and the static getHandlerList return one shared HandlerList, which Bukkit needs in
 * order to register listeners for this event.
 */
package de.belderen.varo.event;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the start countdown ends, with the players who take part.
 */
public class GameStartEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private List<Player> spawnPlayers;

    public GameStartEvent(List<Player> spawnPlayers) {
        this.spawnPlayers = spawnPlayers;
    }

    public List<Player> getSpawnPlayers() {
        return spawnPlayers;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}

package de.belderen.varo.event;

import de.belderen.varo.Team;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the game is won, by a player alone or for their team.
 */
public class PlayerWinEvent extends Event {

    /**
     * Bukkit looks up handlers through the static getHandlerList, and both methods return this
     * list.
     */
    private static final HandlerList handlers = new HandlerList();

    private Player player;
    /**
     * This is null for a solo winner, because Team.getTeam gives null for a player without a team.
     */
    private Team team;

    public PlayerWinEvent(Player player, Team team) {
        this.player = player;
        this.team = team;
    }

    public Player getPlayer() {
        return player;
    }

    public Team getTeam() {
        return team;
    }

    /**
     * True when the winner has no team.
     */
    public boolean isWinnerSolo() {
        return team == null;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}

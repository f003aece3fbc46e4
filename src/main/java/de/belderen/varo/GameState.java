package de.belderen.varo;

/**
 * The phases of a game: players gather in the lobby, are pinned to their spawns during the
 * countdown, play, and the game ends with a winner.
 */
public enum GameState {
    /**
     * The constants follow the game's order. The server-list line treats END as its default case.
     */
    LOBBY, SPAWN, INGAME, END
}

/*
 * Holds the plug-in's shared texts as public static strings that setLanguage fills, each from a
 * German and an English version. Callers read the fields directly, so the fields are null until
 * setLanguage has run. Running setLanguage again rebuilds every field in the newly chosen
 * language. Callers replace %p% themselves where a text holds it.
 */
package de.belderen.varo;

/**
 * The plug-in's texts, in German or English as config.yml sets. %p% stands for a player's name.
 */
public class Language {

    /**
     * Read by text for each field, and exposed through isEnglish for code that builds its own
     * two-language strings.
     */
    private static boolean english;

    public static String NOPERMISSION, INVALID_CMD_SENDER, LOBBY_SAVED, SPAWN_SAVED, SPAWNCENTER_SAVED, MAPTELEPORT,
            TEAM_GAMESTATE_ERROR, PLAYER_NO_TEAM, PLAYER_ALREADY_TEAM, REQUEST_ACCEPT, PLAYER_MUTED, HELP_CMD,
            GAMESTART_MESSAGE, LOGIN_SUCCESS, JOIN_MESSAGE, QUIT_MESSAGE, DEATH_MESSAGE, TEAMPARTNER_DIED, JOIN_DIED,
            PLAYTIME_OVER;

    /**
     * Lets Util.getCurrentMotd pick its server-list line in the same language as these texts.
     */
    public static boolean isEnglish() {
        return english;
    }

    /**
     * Fills the texts: English for "en", German otherwise.
     */
    public static void setLanguage(String language) {
        // This must run before the text calls below, since text reads it. A null or unknown
        // language compares false here and so gives German.
        english = "en".equalsIgnoreCase(language);
        NOPERMISSION = text("§cDazu hast du keine Berechtigung.", "§cYou don't have permission to do that.");
        INVALID_CMD_SENDER = text("§cDieser Befehl ist nur für Spieler.", "§cOnly players can use this command.");
        LOBBY_SAVED = text("§7Die Lobby wurde gespeichert.", "§7The lobby has been saved.");
        SPAWN_SAVED = text("§7Der Spawn wurde hinzugefügt.", "§7The spawn has been added.");
        SPAWNCENTER_SAVED = text("§7Das Zentrum des Spawns wurde gespeichert.", "§7The spawn center has been saved.");
        MAPTELEPORT = text("§7Alle Spieler werden auf die Karte teleportiert.", "§7All players are teleported onto the map.");
        TEAM_GAMESTATE_ERROR = text("§7Teams können nur in der Lobby gebildet werden.", "§7Teams can only be changed in the lobby.");
        PLAYER_NO_TEAM = text("§7Du bist in keinem Team.", "§7You are not in a team.");
        PLAYER_ALREADY_TEAM = text("§7Du bist bereits in einem Team.", "§7You are already in a team.");
        REQUEST_ACCEPT = text("§7Du bist nun mit §3%p%§7 in einem Team.", "§7You are now in a team with §3%p%§7.");
        PLAYER_MUTED = text("§7Der Chat ist zurzeit stummgeschaltet.", "§7The chat is muted at the moment.");
        HELP_CMD = text("§7Alle Befehle zeigt dir §3/varohelp§7.", "§7Use §3/varohelp §7to see all commands.");
        GAMESTART_MESSAGE = text("§aDas Spiel hat begonnen! Viel Glück!", "§aThe game has started! Good luck!");
        LOGIN_SUCCESS = text("§7Du bist im Spiel. Du hast nur ein Leben!", "§7You are in the game. You have only one life!");
        JOIN_MESSAGE = text("§3%p% §7hat den Server betreten.", "§3%p% §7joined the server.");
        QUIT_MESSAGE = text("§3%p% §7hat den Server verlassen.", "§3%p% §7left the server.");
        DEATH_MESSAGE = text("§3%p% §7ist gestorben und aus dem Spiel ausgeschieden.", "§3%p% §7died and is out of the game.");
        TEAMPARTNER_DIED = text("§cDein Team-Partner ist gestorben!", "§cYour team partner has died!");
        JOIN_DIED = text("§cDu bist gestorben und aus dem Spiel ausgeschieden.", "§cYou died and are out of the game.");
        PLAYTIME_OVER = text("§cDeine Spielzeit für heute ist abgelaufen.", "§cYour play time for today is over.");
    }

    /**
     * Chooses by the flag as it stands when setLanguage runs, so a field keeps its language until
     * setLanguage is called again.
     */
    private static String text(String de, String en) {
        return english ? en : de;
    }
}

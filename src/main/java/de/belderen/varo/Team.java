package de.belderen.varo;

/**
 * Two players who play together. Names are compared exactly, case included.
 */
public class Team {

    private String player1;
    private String player2;

    public Team(String player1, String player2) {
        this.player1 = player1;
        this.player2 = player2;
    }

    public String getPlayer1() {
        return player1;
    }

    public String getPlayer2() {
        return player2;
    }

    /**
     * The team of the loaded plug-in that the player is in, or null.
     */
    public static Team getTeam(String name) {
        // This is a linear search over the loaded plug-in's teams. A name listed in two teams
        // yields the first of them.
        for (Team t : VaroPlugin.getInstance().teams) {
            if (t.player1.equals(name) || t.player2.equals(name))
                return t;
        }
        return null;
    }

    public static boolean hasTeam(String name) {
        return getTeam(name) != null;
    }

    /**
     * The other player of the team, or null without a team.
     */
    public static String getPartner(String name) {
        Team t = getTeam(name);
        if (t == null)
            return null;
        // If the name is not player1, the other slot holds it, because getTeam only returns teams
        // that contain the name.
        return t.player1.equals(name) ? t.player2 : t.player1;
    }
}

/*
 * Checks the commands' chat output with the default German texts. Each test starts from a freshly
 * loaded plug-in set up by PluginTest and reads the replies back from the sender's list of
 * messages.
 */
package de.belderen.varo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

    @Test
    void alivePlayersNumbersThePlayersAliveAndCountsThem() {
        Player admin = setup(admin("Admin"));
        Player alex = server.join("Alex");
        server.join("Bob");
        play(admin);
        server.command(alex, "/aliveplayers");
        // The last three messages are one numbered line per alive player, in join order, then the
        // count. The admin is not in the game, so the count is 2.
        assertEquals(Arrays.asList("§71 - Alex", "§72 - Bob", plugin.prefix + "§7Es sind noch §32§7 Spieler überlebend."),
                alex.messages.subList(alex.messages.size() - 3, alex.messages.size()));
    }

    @Test
    void globalMuteIsForOperatorsAndDropsOnlyPlayersChat() {
        Player admin = admin("Admin");
        Player bob = server.join("Bob");
        server.command(bob, "/globalmute");
        assertEquals(plugin.prefix + Language.NOPERMISSION, last(bob));
        server.command(admin, "/globalmute");
        // A null result means the chat line was dropped, and the sender is told PLAYER_MUTED
        // instead.
        assertNull(server.chat(bob, "hi"));
        assertEquals(plugin.prefix + Language.PLAYER_MUTED, last(bob));
        // The mute does not stop the operator, whose name is shown in a different format from a
        // player's.
        assertEquals("§4Admin §8>>§f hello", server.chat(admin, "hello"));
        server.command(admin, "/globalmute");
        assertEquals("§fBob §8>>§f hi", server.chat(bob, "hi"));
    }

    @Test
    void meBroadcastsUnlessBlocked() throws Exception {
        Player bob = server.join("Bob");
        server.command(bob, "/me waves hello");
        // The trailing space is part of the expected broadcast.
        assertEquals("* Bob waves hello ", last(bob));
        // restart writes the setting into config.yml and reloads the plug-in, so Bob must join
        // again.
        restart("config.yml", "blockMeCommand", true);
        bob = server.join("Bob");
        server.command(bob, "/me waves");
        assertEquals(plugin.prefix + "§cNope.", last(bob));
    }

    @Test
    void teamListListsTheTeamsOrSaysThereAreNone() {
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        server.command(alex, "/teamlist");
        assertEquals(plugin.prefix + "§7Es sind keine Teams registriert.", last(alex));
        team(alex, bob);
        server.command(bob, "/teamlist");
        // The accepting player is listed first.
        assertEquals("§7Team 1: §cBob§7 - §cAlex", last(bob));
    }

    @Test
    void varoHelpGivesAdminsTheirListAndPlayersTheirs() {
        Player admin = admin("Admin");
        Player bob = server.join("Bob");
        server.command(admin, "/varohelp");
        server.command(bob, "/varohelp");
        assertTrue(got(admin, "§7/start - Startet das Spiel [§4Admin§7]"));
        assertFalse(got(bob, "/start"));
        assertTrue(got(bob, "§7/team accept <player> - Anfrage akzeptieren [§aUser§7]"));
    }

    @Test
    void helpAndPluginsTypedByAPlayerGetThePluginsAnswers() {
        Player bob = server.join("Bob");
        // Both upper case and an extra argument still reach the help answer.
        server.command(bob, "/HELP me");
        assertTrue(got(bob, plugin.prefix + Language.HELP_CMD));
        server.command(bob, "/pl");
        assertTrue(got(bob, plugin.prefix + Language.NOPERMISSION));
    }
}

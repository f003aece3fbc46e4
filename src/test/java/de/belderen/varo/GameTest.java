/*
 * Plays whole games through the test server, ticking it forward, to check the start sequence,
 * refused logins, daily play-time limits, deaths and winners, and the protections that hold only
 * outside a running game. The tests build on PluginTest's setup, which places the lobby and spawn
 * center at 0 64 0 and spawns at x = 10 and x = -10.
 */
package de.belderen.varo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class GameTest extends PluginTest {

    @Test
    void startNeedsTheSetupThenPreloadsCountsDownFillsTheChestsAndStarts() {
        Player admin = admin("Admin");
        server.command(admin, "/start");
        // Without a lobby, a spawn center and a spawn, /start only gives this answer.
        assertEquals(plugin.prefix + "§7Das Setup wurde noch nicht abgeschlossen.", last(admin));
        setup(admin);
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        Chest chest = server.chest(3, 64, 3);
        server.command(admin, "/start");
        // After 80 ticks the countdown is in SPAWN, the chunks around the spawn center are loaded,
        // and the admin is skipped. Alex, the first non-admin, gets spawn 0 at x = 10, and Bob
        // gets spawn 1 at x = -10.
        server.tick(80);
        assertEquals(GameState.SPAWN, plugin.state);
        assertTrue(server.world.getChunkAt(new Location(server.world, 10 - 48, 64, -48)).isLoaded());
        assertEquals("world -10.0 64.0 0.0", bob.getLocation().toString());
        // The move to x = 12 is undone, because players are held at their spawns during SPAWN.
        server.move(alex, 12, 64, 0);
        assertEquals("world 10.0 64.0 0.0", alex.getLocation().toString());
        // The chest is still empty at this point; it is filled only later in the countdown.
        assertEquals("empty", chest.getInventory().describe());
        server.tick(900);
        assertNotEquals("empty", chest.getInventory().describe());
        play(admin);
        // Players start the game with an empty inventory.
        assertEquals("empty", alex.getInventory().describe());
        assertNotNull(server.chat(alex, "hi"));
    }

    @Test
    void loginIsRefusedDuringTheStartForTheDeadAndForSpentPlayTime() throws Exception {
        // Carl starts with 100000000 ms already played, far past any daily limit, so the first
        // second of play removes him.
        restart("times.yml", "PlayTimes.Carl", 100000000L);
        Player admin = setup(admin("Admin"));
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        Player carl = server.join("Carl");
        team(alex, carl);
        server.command(admin, "/start");
        server.tick(80);
        // During SPAWN a newcomer is refused, but the admin may leave and join again.
        assertNull(server.join("Dave"));
        server.quit(admin);
        assertNotNull(server.join("Admin"));
        play(admin);
        // Once the game runs, Dave is still refused because he was never in it.
        assertNull(server.join("Dave"));
        server.tick(20);
        assertFalse(server.online.contains(carl));
        assertNull(server.join("Carl"));
        // Bob's death leaves Alex and Carl, who are partners, so Alex, who is online, wins and the
        // game ends. Bob is then refused as dead.
        server.die(bob, alex);
        assertEquals(GameState.END, plugin.state);
        assertNull(server.join("Bob"));
    }

    @Test
    void playTimeGrowsEachSecondUpToTheTeamAndSoloLimits() throws Exception {
        // Limits of 2 seconds solo and 4 seconds in a team: Carl plays alone, while Alex and Bob
        // form a team.
        restart("config.yml", "maxPlayTimeSolo", 2, "maxPlayTimeTeam", 4);
        Player admin = setup(admin("Admin"));
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        Player carl = server.join("Carl");
        team(alex, bob);
        play(admin);
        server.tick(20);
        // played is read after the first second rather than assumed, and each further second must
        // add exactly 1000.
        long played = plugin.playTime.get("Alex");
        server.tick(20);
        assertEquals(played + 1000, (long) plugin.playTime.get("Alex"));
        // The board shows the seconds left of the team limit. For example, if played was 1000,
        // then 2000 ms are played now and the board shows Time: 2.
        assertTrue(server.board(alex).contains("Time: " + (4 - (played + 1000) / 1000)));
        server.tick(20);
        // After 3 seconds Carl is past his solo limit of 2 and removed, while Alex is still within
        // his team limit of 4.
        assertFalse(server.online.contains(carl));
        assertTrue(server.online.contains(alex));
        server.tick(40);
        // After 5 seconds Alex is past 4 and removed as well.
        assertFalse(server.online.contains(alex));
    }

    @Test
    void deathTellsThePartnerHealsTheKillerAndTheLastTeamWins() {
        Player admin = setup(admin("Admin"));
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        Player carl = server.join("Carl");
        team(alex, bob);
        play(admin);
        carl.setHealth(5);
        server.die(bob, carl);
        // Carl killed Bob, so Carl is healed from 5 back to full health, 20.
        assertEquals(20, carl.getHealth());
        assertTrue(got(alex, plugin.prefix + Language.TEAMPARTNER_DIED));
        // The death notice arrives after the partner's warning, as the last message.
        assertEquals(plugin.prefix + "§3Bob §7ist gestorben und aus dem Spiel ausgeschieden.", last(alex));
        assertFalse(plugin.alive.contains("Bob"));
        // The dead player is removed from the server, and the game goes on while Alex and Carl
        // remain.
        assertFalse(server.online.contains(bob));
        assertEquals(GameState.INGAME, plugin.state);
        server.die(carl, alex);
        // Alex outlives Carl, so the win goes to Alex's team, and the message names Bob too,
        // although Bob is dead.
        assertTrue(got(alex, "§6Bob und Alex sind die Gewinner dieser Spiele!"));
        // The winner is put into creative mode.
        assertEquals(GameMode.CREATIVE, alex.getGameMode());
        assertTrue(got(alex, plugin.prefix + plugin.winnerMessage));
    }

    @Test
    void withoutTeamsTheLastPlayerWinsAlone() {
        Player admin = setup(admin("Admin"));
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        play(admin);
        // A death without a killer still leaves one player alive, who wins alone.
        server.die(bob, null);
        assertTrue(got(alex, "§6Alex ist Gewinner dieser Spiele!"));
    }

    @Test
    void worldAndPlayersAreProtectedOutsideTheGameOnly() {
        Player admin = setup(admin("Admin"));
        Player alex = server.join("Alex");
        server.chest(3, 64, 3);
        // Each kind names an event the test server fires. A true result means the plug-in blocked
        // the event.
        String[] kinds = { "block-flow", "block-grow", "block-burn", "explode", "creature-spawn", "hopper-pickup",
                "hopper-move", "food", "damage", "drop", "pickup", "drag" };
        for (String kind : kinds)
            assertTrue(server.fire(kind, alex), kind);
        // Outside the game only the admin may open the chest.
        assertFalse(server.open(alex, 3, 64, 3));
        assertTrue(server.open(admin, 3, 64, 3));
        play(admin);
        for (String kind : kinds)
            assertFalse(server.fire(kind, alex), kind);
        // Once the game runs, the chest opens for a player as well.
        assertTrue(server.open(alex, 3, 64, 3));
    }
}

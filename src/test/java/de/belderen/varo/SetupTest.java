package de.belderen.varo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SetupTest extends PluginTest {

    @Test
    void setLobbyIsSavedAndPlayersJoiningInTheLobbyAreSentThereWithTheTeamItems() throws Exception {
        Player admin = admin("Admin");
        server.move(admin, 5, 70, 5);
        server.command(admin, "/setlobby");
        restart("config.yml");
        Player bob = server.join("Bob");
        // Two ticks pass before the checks, so Bob's place and items are read only after the
        // server has run.
        server.tick(2);
        assertEquals("world 5.0 70.0 5.0", bob.getLocation().toString());
        // Slots 1, 4 and 7 hold the team items; TeamTest uses slot 1 to open the head menu, slot 7
        // to list requests and slot 4 to leave a team.
        assertEquals(Material.PAPER, bob.getInventory().getItem(1).getType());
        assertEquals(Material.SLIME_BALL, bob.getInventory().getItem(4).getType());
        assertEquals(Material.FEATHER, bob.getInventory().getItem(7).getType());
    }

    @Test
    void setSpawnAddsASpawnAndTheSpawnCenterHoldsTheBorder() {
        Player admin = admin("Admin");
        server.move(admin, 10, 64, 0);
        server.command(admin, "/setspawn");
        server.command(admin, "/setspawncenter");
        assertEquals(1, plugin.spawns.size());
        YamlConfiguration data = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "data.yml"));
        // The centre is stored under SpawnCenter in data.yml, so the admin's x of 10 can be read
        // back from the file.
        assertEquals(10, data.getInt("SpawnCenter.x"));
        Player bob = server.join("Bob");
        server.move(bob, 400, 64, 0);
        // At x 400, Bob is 390 blocks from the centre at x 10, and he is not pushed.
        assertEquals("0.00 0.00 0.00", bob.getVelocity().toString());
        server.move(bob, 600, 64, 0);
        // At x 600, Bob is 590 blocks out and is pushed back towards the centre with -2 on x. The
        // border therefore lies between 390 and 590 blocks from the centre.
        assertEquals("-2.00 0.00 0.00", bob.getVelocity().toString());
    }

    @Test
    void joinShowsTheSidebarAndTheJoinMessage() {
        Player bob = server.join("Bob");
        assertEquals(plugin.prefix + "§3Bob §7hat den Server betreten.", last(bob));
        // Before any start, the sidebar shows 0 players and a time of -1.
        assertEquals(Arrays.asList("§6VARO Stats", "Players: 0", "Time: -1"), server.board(bob));
    }

    @Test
    void quitMessageAndTheServerListLineOfEachState() {
        Player admin = setup(admin("Admin"));
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        server.quit(alex);
        assertEquals(plugin.prefix + "§3Alex §7hat den Server verlassen.", last(bob));
        assertEquals("§aVARO §7- Lobby, die Teams finden sich", server.ping());
        server.join("Alex");
        server.command(admin, "/start");
        server.tick(80);
        assertEquals("§6VARO §7- Das Spiel startet", server.ping());
        play(admin);
        assertEquals("§cVARO §7- Läuft, §32 §7Spieler leben", server.ping());
        // A single death, with no killer, is enough here to reach the ended line.
        server.die(bob, null);
        assertEquals("§4VARO §7- Das Spiel ist beendet", server.ping());
    }

    @Test
    void resetPlayTimesClearsThemInMemoryAndFileAndRunsOnANewDay() throws Exception {
        restart("times.yml", "PlayTimes.Alex", 5000L);
        Player admin = admin("Admin");
        server.command(admin, "/resetplaytimes");
        // Both the in-memory map and the saved file must read 0 after the reset.
        assertEquals(0L, plugin.playTime.get("Alex"));
        File times = new File(plugin.getDataFolder(), "times.yml");
        assertEquals(0, YamlConfiguration.loadConfiguration(times).getLong("PlayTimes.Alex"));

        // The stored Day is set to a past day, so the plug-in sees a new day once it runs.
        restart("times.yml", "Day", "2000-01-01", "PlayTimes.Alex", 5000L);
        // That is 700 ticks, or 35 seconds at 20 ticks a second, which is long enough for the day
        // check to have run.
        server.tick(100 + 30 * 20);
        assertEquals(0L, plugin.playTime.get("Alex"));
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(times);
        // After the reset, the saved Day is today's, so the same run does not clear the times
        // again.
        assertEquals(Util.getCurrentDay(), saved.getString("Day"));
        assertEquals(0, saved.getLong("PlayTimes.Alex"));
    }
}

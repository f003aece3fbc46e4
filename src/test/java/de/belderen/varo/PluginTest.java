package de.belderen.varo;

import java.io.File;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/**
 * Loads the plug-in as the server does, through the stand-in server, in a folder of its own.
 */
abstract class PluginTest {

    /**
     * Each test gets a fresh folder, so no file carries over.
     */
    @TempDir
    File folder;
    Server server;
    VaroPlugin plugin;

    @BeforeEach
    void load() throws Exception {
        server = new Server(folder);
        server.load();
        plugin = (VaroPlugin) server.plugin;
    }

    /** Stops the server and starts it again, with these settings (path, value, ...) changed in a file of its data folder. */
    void restart(String file, Object... settings) throws Exception {
        // Disabling first lets onDisable write its files before they are edited.
        server.disable();
        File yml = new File(plugin.getDataFolder(), file);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(yml);
        // Settings come in path-value pairs, and an odd count runs past the end of the array.
        for (int i = 0; i < settings.length; i += 2)
            config.set((String) settings[i], settings[i + 1]);
        config.save(yml);
        // This replaces server and plugin, so earlier Player objects belong to the old server.
        load();
    }

    Player admin(String name) {
        server.op(name);
        return server.join(name);
    }

    /** An admin sets the lobby and the spawn center at 0 64 0, and spawns at 10 64 0 and -10 64 0. */
    Player setup(Player admin) {
        server.move(admin, 0, 64, 0);
        server.command(admin, "/setlobby");
        server.command(admin, "/setspawncenter");
        server.move(admin, 10, 64, 0);
        server.command(admin, "/setspawn");
        server.move(admin, -10, 64, 0);
        server.command(admin, "/setspawn");
        return admin;
    }

    void team(Player from, Player to) {
        server.command(from, "/team " + to.getName());
        server.command(to, "/team accept " + from.getName());
    }

    /** /start, then ticks until the game runs. */
    void play(Player admin) {
        server.command(admin, "/start");
        // This runs at most 2000 ticks. If the game never starts, the state is left as it was for
        // the test to check.
        for (int i = 0; i < 2000 && plugin.state != GameState.INGAME; i++)
            server.tick(1);
    }

    static boolean got(CommandSender sender, String text) {
        // This is a substring match over all of the sender's messages.
        for (String message : sender.messages)
            if (message.contains(text))
                return true;
        return false;
    }

    static String last(CommandSender sender) {
        List<String> messages = sender.messages;
        // This throws when the sender has no messages.
        return messages.get(messages.size() - 1);
    }
}

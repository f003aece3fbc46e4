/*
 * Runs the game from the plug-in's enable and disable hooks. onEnable publishes this object as the
 * shared instance and copies config.yml into public fields. It then loads the saved lobby, spawn
 * center and play times, creates the start countdown and game timer, and hands this object to
 * every command executor and listener it registers. The game phase, alive players, teams, spawns
 * and protected chests live here as plain public fields and collections, shared through this one
 * object. onDisable copies the in-memory play times into times.yml and saves both data files.
 */
package de.belderen.varo;

import de.belderen.varo.cmd.AlivePlayers;
import de.belderen.varo.cmd.GlobalMute;
import de.belderen.varo.cmd.MeBlocker;
import de.belderen.varo.cmd.ProtectChest;
import de.belderen.varo.cmd.ResetPlayTimes;
import de.belderen.varo.cmd.SetLobby;
import de.belderen.varo.cmd.SetSpawn;
import de.belderen.varo.cmd.SetSpawnCenter;
import de.belderen.varo.cmd.Start;
import de.belderen.varo.cmd.TeamCommand;
import de.belderen.varo.cmd.TeamList;
import de.belderen.varo.cmd.VaroHelp;
import de.belderen.varo.listener.BlockListener;
import de.belderen.varo.listener.ChatListener;
import de.belderen.varo.listener.CommandProgressListener;
import de.belderen.varo.listener.DamageListener;
import de.belderen.varo.listener.ExplodeListener;
import de.belderen.varo.listener.FoodListener;
import de.belderen.varo.listener.GameStartListener;
import de.belderen.varo.listener.InteractListener;
import de.belderen.varo.listener.InventoryActionListener;
import de.belderen.varo.listener.ItemListener;
import de.belderen.varo.listener.JoinListener;
import de.belderen.varo.listener.LoginListener;
import de.belderen.varo.listener.MobListener;
import de.belderen.varo.listener.MoveListener;
import de.belderen.varo.listener.PlayerDeathListener;
import de.belderen.varo.listener.PlayerMapTeleportListener;
import de.belderen.varo.listener.QuitListener;
import de.belderen.varo.listener.ServerPingListener;
import de.belderen.varo.listener.TeamSelector;
import de.belderen.varo.listener.WinListener;
import de.belderen.varo.scheduler.GameTimer;
import de.belderen.varo.scheduler.StartCountdown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The class the server loads: the game's state, its settings and files, and the commands and
 * listeners that run it.
 */
public class VaroPlugin extends JavaPlugin {

    /**
     * Set at the start of onEnable. Team's static lookups reach teams through getInstance, so they
     * need the plug-in enabled first.
     */
    private static VaroPlugin instance;

    public String prefix, winnerMessage;
    public boolean globalMute, blockMeCommand, invisible;
    public GameState state = GameState.LOBBY;
    /**
     * Util.checkForWinner ends the game when this holds one name, or two names that are partners.
     */
    public List<String> alive = new ArrayList<>();
    /** Milliseconds played today, by player name. */
    public Map<String, Long> playTime = new HashMap<>();
    public Map<String, Scoreboard> scoreboards = new HashMap<>();
    public Map<String, Location> spawnPositions = new HashMap<>();
    /**
     * Spawn points in the order they were added. Util.spawnTeleport hands them out in turn,
     * skipping admins: with two spawns, non-admin players 0, 1 and 2 get spawns 0, 1 and 2 % 2 =
     * 0.
     */
    public List<Location> spawns = new ArrayList<>();
    /**
     * Both stay null until saved. Util.isSetupFinished requires both, plus at least one spawn.
     */
    public Location lobbyLoc, spawnCenter;
    public List<Team> teams = new ArrayList<>();
    public List<TeamRequest> teamRequests = new ArrayList<>();
    public List<TeamChest> teamChests = new ArrayList<>();
    /** Seconds a day, and blocks around the spawn center. */
    public int maxPlayTimeSolo, maxPlayTimeTeam, worldBorderRadius;
    /**
     * Holds Lobby and SpawnCenter, each saved as a world name and three int coordinates.
     */
    public DataFile data;
    public TimeFile timeFile;
    public StartCountdown startCountdown;

    public static VaroPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first, so anything created below that reaches back through getInstance finds this
        // object.
        instance = this;
        // Writes the bundled config.yml only when none exists yet, so existing settings are kept
        // and the reads below find a file.
        saveDefaultConfig();
        // TeamSelector picks its item names when its class loads, so the language is set first.
        Language.setLanguage(getConfig().getString("language"));
        prefix = getConfig().getString("prefix");
        winnerMessage = getConfig().getString("winnerMessage");
        blockMeCommand = getConfig().getBoolean("blockMeCommand");
        // These limits are seconds, while playTime counts milliseconds, so a limit of 4 is reached
        // at 4000 ms played.
        maxPlayTimeSolo = getConfig().getInt("maxPlayTimeSolo");
        maxPlayTimeTeam = getConfig().getInt("maxPlayTimeTeam");
        // Util.fillChests compares squared distances with this value squared, so a radius of 100
        // admits chests up to a squared distance of 10000 from the spawn center.
        worldBorderRadius = getConfig().getInt("worldBorderRadius");

        // Both files must be loaded before loadLocation and the PlayTimes read below use them.
        data = new DataFile(this, "data.yml");
        timeFile = new TimeFile(this);
        lobbyLoc = loadLocation("Lobby");
        spawnCenter = loadLocation("SpawnCenter");
        // Null while times.yml has no PlayTimes section yet, as with a new file, hence the check.
        ConfigurationSection times = timeFile.getCfg().getConfigurationSection("PlayTimes");
        if (times != null) {
            for (String name : times.getKeys(false))
                playTime.put(name, times.getLong(name));
        }

        // The countdown is kept in a field for later use. The GameTimer reference is not kept.
        startCountdown = new StartCountdown(this);
        new GameTimer(this);

        // getCommand returns null for a name that plugin.yml does not declare, so every name here
        // must be declared there.
        getCommand("start").setExecutor(new Start(this));
        getCommand("setlobby").setExecutor(new SetLobby(this));
        getCommand("setspawn").setExecutor(new SetSpawn(this));
        getCommand("setspawncenter").setExecutor(new SetSpawnCenter(this));
        getCommand("globalmute").setExecutor(new GlobalMute(this));
        getCommand("resetplaytimes").setExecutor(new ResetPlayTimes(this));
        getCommand("team").setExecutor(new TeamCommand(this));
        getCommand("teamlist").setExecutor(new TeamList(this));
        getCommand("aliveplayers").setExecutor(new AlivePlayers(this));
        getCommand("protectchest").setExecutor(new ProtectChest(this));
        getCommand("me").setExecutor(new MeBlocker(this));
        getCommand("varohelp").setExecutor(new VaroHelp(this));

        // Each listener is built with this plug-in, then registered below for its event handler
        // methods.
        Listener[] listeners = { new BlockListener(this), new ChatListener(this), new CommandProgressListener(this),
                new DamageListener(this), new ExplodeListener(this), new FoodListener(this), new GameStartListener(this),
                new InteractListener(this), new InventoryActionListener(this), new ItemListener(this),
                new JoinListener(this), new LoginListener(this), new MobListener(this), new MoveListener(this),
                new PlayerDeathListener(this), new PlayerMapTeleportListener(this), new QuitListener(this),
                new ServerPingListener(this), new TeamSelector(this), new WinListener(this) };
        for (Listener listener : listeners)
            Bukkit.getPluginManager().registerEvents(listener, this);
    }

    /**
     * A location that SetLobby or SetSpawnCenter saved under path, or null.
     */
    private Location loadLocation(String path) {
        // Only the world key is checked, and coordinates missing under the path read as 0. A world
        // that is not loaded makes Bukkit.getWorld return null, which gives a location with no
        // world.
        if (!data.getCfg().contains(path + ".world"))
            return null;
        // The coordinates are read as ints, so the location comes back at whole block coordinates
        // with zero yaw and pitch.
        return new Location(Bukkit.getWorld(data.getCfg().getString(path + ".world")), data.getCfg().getInt(path + ".x"),
                data.getCfg().getInt(path + ".y"), data.getCfg().getInt(path + ".z"));
    }

    @Override
    public void onDisable() {
        // Names that are not in playTime keep whatever value the file already holds for them.
        for (Map.Entry<String, Long> entry : playTime.entrySet())
            timeFile.getCfg().set("PlayTimes." + entry.getKey(), entry.getValue());
        timeFile.save();
        // Saved as well, so changes made through data.getCfg() during the run persist.
        data.save();
    }

    /**
     * Operators are admins; so is the console.
     */
    public boolean isAdmin(CommandSender cs) {
        // Only the operator flag counts; permissions play no part.
        return cs.isOp();
    }

    /**
     * Only assigns the field, the same as writing state directly.
     */
    public void setGameState(GameState state) {
        this.state = state;
    }
}

// Stand-in for a Bukkit server: the online players, the world "world", the scheduler, the listeners and the
// commands of plugin.yml. Its public methods are what players and the console do; the runner and the tests call them.
package standin;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final World world = new World("world");
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final PluginManager pluginManager = new PluginManager();
    public final ScoreboardManager scoreboardManager = new ScoreboardManager();
    public final CommandSender console = new CommandSender("CONSOLE", true);
    public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    public final List<Player> online = new ArrayList<Player>();
    /** Everyone who ever joined or was made an operator, by name in lower case. */
    private final Map<String, Player> known = new LinkedHashMap<String, Player>();
    private final File folder;
    public JavaPlugin plugin;

    /** A server whose working folder is folder: the plug-in's data folder is plugins/NAME in it. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /** Prints what a server logs when a handler, command or task throws. */
    public static void log(String what, Throwable t) {
        System.out.println("[error] " + what + ": " + t);
        for (StackTraceElement e : t.getStackTrace())
            System.out.println("[error]     at " + e);
    }

    /** Loads the plug-in named by plugin.yml on the class path, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load() throws Exception {
        Map<String, Object> yml;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            yml = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
        for (Map.Entry<String, Map<String, Object>> c : cmds.entrySet()) {
            Map<String, Object> o = c.getValue() == null ? new HashMap<String, Object>() : c.getValue();
            PluginCommand command = new PluginCommand((String) o.get("usage"));
            commands.put(c.getKey().toLowerCase(), command);
            if (o.get("aliases") != null)
                for (Object alias : (List<Object>) o.get("aliases"))
                    commands.put(alias.toString().toLowerCase(), command);
        }
        String name = (String) yml.get("name");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.init(name, new File(folder, "plugins/" + name));
        plugin.onEnable();
        System.out.println("[server] " + name + " enabled");
    }

    public void disable() {
        plugin.onDisable();
        System.out.println("[server] " + plugin.getName() + " disabled");
    }

    public int broadcast(String message) {
        for (Player p : online)
            p.messages.add(message);
        System.out.println("[all] " + message);
        return online.size();
    }

    private Player known(String name) {
        if (!known.containsKey(name.toLowerCase()))
            known.put(name.toLowerCase(), new Player(this, name, new Location(world, 0.5, 64, 0.5)));
        return known.get(name.toLowerCase());
    }

    public void op(String name) {
        known(name).setOp(true);
        System.out.println("[server] made " + name + " an operator");
    }

    /** Logs the player in and, unless that is refused, joins them; null when refused. */
    public Player join(String name) {
        Player p = known(name);
        PlayerLoginEvent login = new PlayerLoginEvent(p);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            System.out.println("[server] login of " + name + " refused: " + login.getKickMessage());
            return null;
        }
        online.add(p);
        PlayerJoinEvent join = new PlayerJoinEvent(p, p.getName() + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null)
            broadcast(join.getJoinMessage());
        return p;
    }

    public void quit(Player p) {
        PlayerQuitEvent quit = new PlayerQuitEvent(p, p.getName() + " left the game");
        pluginManager.callEvent(quit);
        online.remove(p);
        if (quit.getQuitMessage() != null)
            broadcast(quit.getQuitMessage());
    }

    public void kick(Player p, String reason) {
        System.out.println("[server] kicked " + p.getName() + ": " + reason);
        // No PlayerKickEvent is fired here, unlike Bukkit; only the quit event.
        quit(p);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            scheduler.tick();
    }

    public String ping() {
        ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server");
        pluginManager.callEvent(ping);
        System.out.println("[server] server list: " + ping.getMotd());
        return ping.getMotd();
    }

    /** Places a chest in the world; a block can only be set in a loaded chunk. */
    public Chest chest(int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);
        world.getChunkAt(new Location(world, x, y, z)).load(true);
        block.setType(Material.CHEST);
        return (Chest) block.getState();
    }

    /** Runs a command line without its slash, as sender; false for an unknown command. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            // With no usage in plugin.yml nothing is sent on false, while Bukkit's default usage,
            // a slash and the command name, would still be sent.
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
                    && command.getUsage() != null)
                for (String usage : command.getUsage().replace("<command>", words[0]).split("\n"))
                    sender.sendMessage(usage);
        } catch (RuntimeException e) {
            log("unhandled exception executing command '" + line + "'", e);
        }
        return true;
    }

    /** A command a player types, slash included: first the preprocess event, then the command. */
    public void command(Player p, String message) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled())
            dispatch(p, message.substring(1));
    }

    /** The line the chat shows, or null when the message was dropped. */
    public String chat(Player p, String message) {
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, message);
        // The handlers run at once on the calling thread, where Bukkit usually fires this event
        // off the main thread.
        pluginManager.callEvent(chat);
        if (chat.isCancelled())
            return null;
        String line = String.format(chat.getFormat(), p.getName(), chat.getMessage());
        System.out.println("[chat] " + line);
        return line;
    }

    public void move(Player p, double x, double y, double z) {
        Location from = p.getLocation();
        p.setLocation(new Location(world, x, y, z));
        PlayerMoveEvent move = new PlayerMoveEvent(p);
        pluginManager.callEvent(move);
        if (move.isCancelled())
            p.setLocation(from);
    }

    public void look(Player p, int x, int y, int z) {
        p.setTarget(new Location(world, x, y, z));
        System.out.println("[" + p.getName() + "] looks at " + p.getTargetBlock(null, 10).getType());
    }

    /** A right-click into the air with the item in that hotbar slot. */
    public void use(Player p, int slot) {
        pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(slot), null));
    }

    /** A right-click on a block with an empty hand; a chest opens unless that is cancelled. */
    public boolean open(Player p, int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);
        PlayerInteractEvent event = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, null, block);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && block.getState() instanceof Chest)
            p.openInventory(((Chest) block.getState()).getInventory());
        return !event.isCancelled();
    }

    public void click(Player p, int slot) {
        Inventory inv = p.getOpenInventory();
        if (inv == null)
            throw new IllegalStateException(p.getName() + " has no inventory open");
        pluginManager.callEvent(new InventoryClickEvent(p, inv, inv.getItem(slot)));
    }

    public void die(Player p, Player killer) {
        p.setKiller(killer);
        PlayerDeathEvent death = new PlayerDeathEvent(p, p.getName() + " died");
        pluginManager.callEvent(death);
        if (death.getDeathMessage() != null)
            broadcast(death.getDeathMessage());
    }

    /** Fires one of the world's or a player's events; true when a listener cancelled it. */
    public boolean fire(String kind, Player p) {
        Event e;
        switch (kind) {
            case "block-grow": e = new BlockGrowEvent(); break;
            case "block-burn": e = new BlockBurnEvent(); break;
            case "block-flow": e = new BlockFromToEvent(); break;
            case "explode": e = new EntityExplodeEvent(); break;
            case "creature-spawn": e = new CreatureSpawnEvent(); break;
            case "hopper-pickup": e = new InventoryPickupItemEvent(); break;
            case "hopper-move": e = new InventoryMoveItemEvent(); break;
            case "food": e = new FoodLevelChangeEvent(); break;
            case "damage": e = new EntityDamageEvent(EntityType.PLAYER); break;
            case "drop": e = new PlayerDropItemEvent(p); break;
            case "pickup": e = new PlayerPickupItemEvent(p); break;
            case "drag": e = new InventoryDragEvent(p, p.getInventory()); break;
            default: throw new IllegalArgumentException("no event " + kind);
        }
        pluginManager.callEvent(e);
        System.out.println("[server] " + kind + (e.isCancelled() ? " cancelled" : " not cancelled"));
        return e.isCancelled();
    }

    /** The player's sidebar: its title, then each entry with its score, highest first. */
    public List<String> board(Player p) {
        List<String> lines = new ArrayList<String>();
        Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (o != null) {
            lines.add(o.getDisplayName());
            List<String> entries = new ArrayList<String>(o.getScores().keySet());
            entries.sort((a, b) -> o.getScores().get(b).getScore() - o.getScores().get(a).getScore());
            for (String entry : entries)
                lines.add(entry + ": " + o.getScores().get(entry).getScore());
        }
        System.out.println("[" + p.getName() + "] sidebar: " + (o == null ? "none" : String.join(" | ", lines)));
        return lines;
    }

    public String inv(Player p) {
        String items = p.getInventory().describe();
        System.out.println("[" + p.getName() + "] inventory: " + items);
        return items;
    }
}

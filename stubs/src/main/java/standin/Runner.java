// Stand-in for a server console: loads the plug-in, turns each typed line into an action of the stand-in server
// until input ends, then disables the plug-in. The lines are listed in README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Runner {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            try {
                run(server, line.trim());
            } catch (RuntimeException e) {
                System.out.println("[server] cannot do '" + line + "': " + e.getMessage());
            }
        }
        server.disable();
    }

    private static void run(Server server, String line) {
        String[] w = line.split(" +");
        if (line.isEmpty())
            return;
        if (line.startsWith("/")) {
            server.dispatch(server.console, line.substring(1));
            return;
        }
        switch (w[0]) {
            case "join": server.join(w[1]); return;
            case "quit": server.quit(online(w[1])); return;
            case "op": server.op(w[1]); return;
            case "tick": server.tick(Integer.parseInt(w[1])); return;
            case "ping": server.ping(); return;
            case "chest": server.chest(number(w[1]), number(w[2]), number(w[3])); return;
            case "fire": server.fire(w[1], w.length > 2 ? online(w[2]) : null); return;
        }
        Player p = online(w[0]);
        String rest = line.substring(w[0].length()).trim();
        if (rest.startsWith("/")) {
            server.command(p, rest);
            return;
        }
        switch (w[1]) {
            case "chat": server.chat(p, rest.substring(4).trim()); return;
            case "move": server.move(p, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])); return;
            case "look": server.look(p, number(w[2]), number(w[3]), number(w[4])); return;
            case "use": server.use(p, number(w[2])); return;
            case "open": server.open(p, number(w[2]), number(w[3]), number(w[4])); return;
            case "click": server.click(p, number(w[2])); return;
            case "die": server.die(p, w.length > 2 ? online(w[2]) : null); return;
            case "board": server.board(p); return;
            case "inv": server.inv(p); return;
            default: throw new IllegalArgumentException("unknown line");
        }
    }

    private static Player online(String name) {
        Player p = Bukkit.getPlayerExact(name);
        if (p == null)
            throw new IllegalArgumentException(name + " is not online");
        return p;
    }

    private static int number(String text) {
        return Integer.parseInt(text);
    }
}

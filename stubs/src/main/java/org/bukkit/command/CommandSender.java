// Stand-in for the Bukkit API: a player or the console; each message is printed, naming them, and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

    private final String name;
    private boolean op;
    /** Every message this sender got, broadcasts included, for the tests. */
    public final List<String> messages = new ArrayList<String>();

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void sendMessage(String message) {
        messages.add(message);
        print(message);
    }

    protected void print(String text) {
        System.out.println("[" + name + "] " + text);
    }
}

// Stand-in for the Bukkit API: a command, as its executor gets it.
package org.bukkit.command;

public class Command {
}

// Stand-in for the Bukkit API: an event's handler list; the stand-in's plugin manager keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}

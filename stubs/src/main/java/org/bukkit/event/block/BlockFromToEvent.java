// Stand-in for the Bukkit API: a liquid flows.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockFromToEvent extends Event {
}

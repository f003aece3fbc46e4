// Stand-in for the Bukkit API: a plant grows.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockGrowEvent extends Event {
}

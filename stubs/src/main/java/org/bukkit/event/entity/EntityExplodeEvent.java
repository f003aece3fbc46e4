// Stand-in for the Bukkit API: an entity explodes.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
}

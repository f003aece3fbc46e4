// Stand-in for the Bukkit API: the kinds of entity the plug-in tells apart.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}

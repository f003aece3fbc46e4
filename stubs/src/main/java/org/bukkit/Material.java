// Stand-in for the Bukkit API: the block and item types the plug-in and the stand-in world use.
package org.bukkit;

public enum Material {
    AIR, CHEST, PAPER, FEATHER, SLIME_BALL, SKULL_ITEM, BREAD, APPLE, IRON_INGOT, ARROW
}

// Stand-in for the Bukkit API: a player's 36 slots and their armour.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super("Inventory", 36);
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items == null ? new ItemStack[4] : items.clone();
    }
}

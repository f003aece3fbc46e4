// Stand-in for the Bukkit API: a titled row of item slots.
package org.bukkit.inventory;

public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public Inventory(String title, int size) {
        this.title = title;
        items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        for (int i = 0; i < items.length; i++)
            items[i] = null;
    }

    /** The items by slot, for what the runner prints. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++)
            if (items[i] != null)
                sb.append(sb.length() == 0 ? "" : ", ").append(i).append("=").append(items[i]);
        return sb.length() == 0 ? "empty" : sb.toString();
    }
}

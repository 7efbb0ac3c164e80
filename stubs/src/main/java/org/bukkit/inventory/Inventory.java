/* Stand-in for the Bukkit API's Inventory and PlayerInventory: numbered slots, empty ones null. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {
    private final Player holder;
    private final String name;
    private final ItemStack[] items;

    public Inventory(Player holder, int size, String name) {
        this.holder = holder;
        this.name = name;
        this.items = new ItemStack[size];
    }

    public Player getHolder() {
        return holder;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public void setItemInHand(ItemStack item) {
        setItem(0, item);
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Fills similar stacks up to their size first, then empty slots; what does not fit is lost. */
    public void addItem(ItemStack... stacks) {
        // Returns nothing, where Bukkit returns the leftovers in a map keyed by argument index.
        for (ItemStack stack : stacks) {
            int left = stack.getAmount();
            int max = stack.getType().getMaxStackSize();
            for (int i = 0; i < items.length && left > 0; i++) {
                if (stack.isSimilar(items[i])) {
                    int moved = Math.max(0, Math.min(left, max - items[i].getAmount()));
                    items[i].setAmount(items[i].getAmount() + moved);
                    left -= moved;
                }
            }
            for (int i = 0; i < items.length && left > 0; i++) {
                if (items[i] == null) {
                    items[i] = stack.clone();
                    items[i].setAmount(Math.min(left, max));
                    left -= items[i].getAmount();
                }
            }
        }
    }

    /** Takes each stack's amount from the similar stacks, first slot first. */
    public void removeItem(ItemStack... stacks) {
        // Bukkit returns what could not be removed in the same kind of map; here any shortfall is
        // dropped without a trace.
        for (ItemStack stack : stacks) {
            int left = stack.getAmount();
            for (int i = 0; i < items.length && left > 0; i++) {
                if (stack.isSimilar(items[i])) {
                    int taken = Math.min(left, items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() - taken);
                    left -= taken;
                    if (items[i].getAmount() == 0) {
                        items[i] = null;
                    }
                }
            }
        }
    }
}

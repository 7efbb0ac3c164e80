/* Stand-in for the Bukkit API's ItemStack: type, amount, damage value and meta. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, not a copy as Bukkit does, so edits stick.
        if (meta == null) {
            meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
        }
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    /** Equal in all but the amount: type, damage value and meta. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && damage == other.damage && getItemMeta().equals(other.getItemMeta());
    }

    @Override
    public ItemStack clone() {
        try {
            // Shallow: the clone shares this meta, which Bukkit copies.
            return (ItemStack) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

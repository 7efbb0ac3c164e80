/* Stand-in for the Bukkit API's Block: the block at a location in the stand-in server's world. */
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final Location location;

    public Block(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return Bukkit.getServer().blocks.getOrDefault(location, Material.AIR);
    }

    public void setType(Material type) {
        Bukkit.getServer().blocks.put(location, type);
    }

    /** A copy, as on a server; the stand-in world drops no items. */
    public Collection<ItemStack> getDrops() {
        return new ArrayList<>();
    }
}

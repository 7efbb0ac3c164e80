/* Stand-in for the Bukkit API's Material: the blocks and items the plugin uses, with their stack sizes. */
package org.bukkit;

public enum Material {
    AIR, STONE, BEDROCK, COAL_ORE, DIAMOND_ORE, EMERALD_ORE, GOLD_ORE, IRON_ORE, GOLD_INGOT,
    SKULL_ITEM, SIGN(16), STONE_PICKAXE(1), GOLD_PICKAXE(1);

    private final int maxStackSize;

    Material() {
        this(64);
    }

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}

/* Stand-in for the Bukkit API's SkullType: its ordinal is a skull item's damage value. */
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}

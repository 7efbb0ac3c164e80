/* Stand-in for the Vault API's Economy. */
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
    double getBalance(Player player);

    void depositPlayer(Player player, double amount);

    void withdrawPlayer(Player player, double amount);
}

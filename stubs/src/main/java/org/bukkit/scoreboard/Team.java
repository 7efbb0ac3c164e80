/* Stand-in for the Bukkit API's Team: its prefix is shown before each of its entries. */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
    final Set<String> entries = new HashSet<>();
    String prefix = "";

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}

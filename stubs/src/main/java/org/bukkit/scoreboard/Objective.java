/* Stand-in for the Bukkit API's Objective: a titled set of scores, shown in a display slot. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    final String displayName;
    final Map<String, Score> scores = new LinkedHashMap<>();
    DisplaySlot displaySlot;

    Objective(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        displaySlot = slot;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, e -> new Score());
    }
}

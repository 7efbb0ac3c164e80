/* Stand-in for the Bukkit API's Scoreboard: objectives and teams, and the sidebar as a client draws it. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {
    private final List<Objective> objectives = new ArrayList<>();
    private final Map<String, Team> teams = new HashMap<>();

    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective(name);
        objectives.add(objective);
        return objective;
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team " + name + " already exists");
        }
        Team team = new Team();
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    /** The sidebar objective's title, then its entries from the highest score down, each after its team's prefix. */
    public List<String> getSidebar() {
        List<String> lines = new ArrayList<>();
        for (Objective objective : objectives) {
            if (objective.displaySlot == DisplaySlot.SIDEBAR) {
                lines.add(objective.displayName);
                objective.scores.entrySet().stream().sorted((a, b) -> b.getValue().score - a.getValue().score)
                        .forEach(e -> lines.add(prefix(e.getKey()) + e.getKey()));
            }
        }
        return lines;
    }

    private String prefix(String entry) {
        return teams.values().stream().filter(t -> t.entries.contains(entry)).map(t -> t.prefix).findFirst().orElse("");
    }
}

/* Stand-in for the Citizens API's NPC: a named entity of a type, spawned at a location. */
package net.citizensnpcs.api.npc;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class NPC {
    private final EntityType entityType;
    private final String name;
    private Location storedLocation;

    NPC(EntityType entityType, String name) {
        this.entityType = entityType;
        this.name = name;
    }

    public boolean spawn(Location location) {
        storedLocation = location;
        return true;
    }

    public String getName() {
        return name;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public Location getStoredLocation() {
        return storedLocation;
    }
}

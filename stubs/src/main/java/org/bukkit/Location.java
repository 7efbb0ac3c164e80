/* Stand-in for the Bukkit API's Location: a block position in the stand-in server's one world. */
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;

public class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Block getBlock() {
        return new Block(this);
    }

    /** The form in which a configuration file stores it. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", Location.class.getName());
        map.put("x", x);
        map.put("y", y);
        map.put("z", z);
        return map;
    }

    public static Location deserialize(Map<?, ?> map) {
        return new Location(((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(),
                ((Number) map.get("z")).doubleValue());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location && x == ((Location) o).x && y == ((Location) o).y && z == ((Location) o).z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }
}

/* Stand-in for the Bukkit API's BanList: the server's bans by name, which it checks on join. */
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
    public enum Type { NAME }

    private final Map<String, String> reasons = new HashMap<>();

    public void addBan(String target, String reason, Date expires, String source) {
        reasons.put(target.toLowerCase(), reason);
    }

    /** The ban's reason, or null when the name is not banned. */
    public String getReason(String target) {
        return reasons.get(target.toLowerCase());
    }
}

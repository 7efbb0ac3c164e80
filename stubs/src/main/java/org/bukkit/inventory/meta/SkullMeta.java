/* Stand-in for the Bukkit API's SkullMeta: a head's owner, and the game profile that carries its skin in a
 * field named profile, which plugins set by reflection as on a real server. */
package org.bukkit.inventory.meta;

import java.util.Objects;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    private String owner;
    private GameProfile profile;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner) && Objects.equals(profile, ((SkullMeta) o).profile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), owner, profile);
    }
}

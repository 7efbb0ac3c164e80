/* Stand-in for the Citizens API's NPCClickEvent: a player clicks an NPC. */
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;

public abstract class NPCClickEvent {
    private final NPC npc;
    private final Player clicker;

    protected NPCClickEvent(NPC npc, Player clicker) {
        this.npc = npc;
        this.clicker = clicker;
    }

    public NPC getNPC() {
        return npc;
    }

    public Player getClicker() {
        return clicker;
    }
}

/* Stand-in for the Citizens API's entry point: the running server's NPC registry. */
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public final class CitizensAPI {
    private static NPCRegistry registry;

    public static NPCRegistry getNPCRegistry() {
        return registry;
    }

    /** Called by the stand-in server when it starts. */
    public static void setNPCRegistry(NPCRegistry npcRegistry) {
        registry = npcRegistry;
    }
}

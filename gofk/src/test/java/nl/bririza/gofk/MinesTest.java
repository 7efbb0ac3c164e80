/*
 * Covers enabling, the mine commands and the block events: ores placed in build mode become mines,
 * and breaking one outside build mode gives a head and leaves bedrock until a timed refill. Mines
 * are also saved and survive a restart. Tests place and break blocks by coordinates and read them
 * back with the block action.
 */
package nl.bririza.gofk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

/** Enabling, the mines and /minetopiamines. */
class MinesTest extends ServerTest {

    /**
     * Matches one line of block output for any of the five ores, so the refill checks accept any
     * ore, not just the one placed.
     */
    private static final String ORE = "(DIAMOND|EMERALD|GOLD|IRON|COAL)_ORE\n";

    @Test
    void enableAddsMissingDefaultsKeepsAndUsesExistingValues() throws Exception {
        // Only the prefix and the diamond price are written. Enabling must add the other defaults,
        // such as goldpickaxeprice 5000, without overwriting these two.
        File config = writeConfig("prefix: '&c[Test]&7'\nVerkoop:\n  diamondprijs: 7\n");

        String banner = start();

        assertTrue(banner.contains("Version: 1.0\nGemaakt door: [bririza]\n"), banner);
        String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("prefix: '&c[Test]&7'") && saved.contains("diamondprijs: 7") && saved.contains("goldpickaxeprice: 5000"), saved);
        assertEquals(7, Core.getInstance().diamondprijs);
        assertNotNull(Core.getInstance().getEconomy());
        // The custom prefix appears in the command reply, so replies take their prefix from the
        // config.
        assertTrue(run("join Alice op", "cmd Alice minetopiamines build").contains("[Alice] [Test] Buildmodus aan"));
    }

    @Test
    void minesAreSavedAndLoadedAgain() throws Exception {
        start();
        assertTrue(run("join Alice op", "cmd Alice minetopiamines info").contains("Aantal mines: 0"));
        // After stop, the second start reuses the same temporary dir, so the count of 2 below can
        // only come from the saved file.
        run("cmd Alice minetopiamines build", "place Alice IRON_ORE 1 64 1", "place Alice COAL_ORE 2 64 1", "stop");

        start();
        assertTrue(run("join Alice op", "cmd Alice minetopiamines info").contains("Aantal mines: 2"));
        run("cmd Alice minetopiamines reset");
        // Reset turns both saved locations back into ore, so the coordinates were reloaded as well
        // as the count.
        assertTrue(run("block 1 64 1", "block 2 64 1").matches(ORE + ORE));
    }

    @Test
    void noOrUnknownArgumentShowsTheIndex() throws Exception {
        start();
        run("join Alice op");
        String index = run("cmd Alice minetopiamines");
        assertTrue(index.contains("[Alice] /minetopiamines build - Bouw je eigen mine!"), index);
        assertEquals(index, run("cmd Alice minetopiamines foo"));
    }

    @Test
    void buildModeTogglesAndNeedsPermission() throws Exception {
        start();
        run("join Alice op", "join Bob");
        assertTrue(run("cmd Alice minetopiamines build").contains("Buildmodus aan"));
        assertTrue(run("cmd Alice minetopiamines build").contains("Buildmodus uit"));
        // Bob is not an op and lacks minetopiamines.build, so he is refused, and the reply uses
        // the default prefix.
        assertTrue(run("cmd Bob minetopiamines build").contains("[Bob] [Minetopia-Mine] Je hebt geen permissie voor: minetopiamines.build!"));
    }

    @Test
    void onlyOresPlacedInBuildModeBecomeMines() throws Exception {
        start();
        run("join Alice op");
        // Outside build mode a placed ore prints nothing and adds no mine.
        assertEquals("", run("place Alice DIAMOND_ORE 1 64 1"));
        run("cmd Alice minetopiamines build");
        // A non-ore block is ignored even in build mode, so the count of 1 below comes from the
        // gold ore alone.
        assertEquals("", run("place Alice STONE 2 64 1"));
        assertTrue(run("place Alice GOLD_ORE 3 64 1").contains("[Alice] [Minetopia-Mine] Mine gebouwd!"));
        assertTrue(run("cmd Alice minetopiamines info").contains("Aantal mines: 1"));
    }

    @Test
    void miningGivesTheHeadAndRefillsAfter200Ticks() throws Exception {
        start();
        run("join Alice op", "cmd Alice minetopiamines build", "place Alice DIAMOND_ORE 1 64 1", "place Alice COAL_ORE 2 64 1",
                "cmd Alice minetopiamines build");

        // The last command toggled build mode off, so this break mines the block instead of
        // removing the mine.
        assertEquals("BEDROCK\n", run("break Alice 1 64 1", "block 1 64 1"));
        assertTrue(run("show Alice").contains("0: SKULL_ITEM x1 \"Diamond ore\" [ , Verkoop deze bij de shop!]"));
        // After 199 of the 200 ticks the block is still bedrock; the next tick refills it.
        assertEquals("BEDROCK\n", run("tick 199", "block 1 64 1"));
        assertTrue(run("tick 1", "block 1 64 1").matches(ORE));

        // 2304 stone is 36 full stacks of 64, filling slots 0 to 35, so the coal head has no room
        // and is not given.
        run("give Alice STONE 2304");
        assertTrue(run("break Alice 2 64 1").contains("Je inventory is vol, ga snel naar de shop om te verkopen!"));
        assertFalse(run("show Alice").contains("Coal ore"));
    }

    @Test
    void breakingInBuildModeRemovesTheMine() throws Exception {
        start();
        run("join Alice op", "cmd Alice minetopiamines build", "place Alice IRON_ORE 1 64 1");
        // Breaking while still in build mode deletes the mine and leaves air, not bedrock.
        assertTrue(run("break Alice 1 64 1").contains("[Alice] [Minetopia-Mine] Je hebt de mine verwijderd!"));
        assertEquals("AIR\n", run("block 1 64 1"));
        assertTrue(run("cmd Alice minetopiamines info").contains("Aantal mines: 0"));
    }

    @Test
    void resetRefillsEveryMineAndNeedsPermission() throws Exception {
        start();
        run("join Alice op", "join Bob", "cmd Alice minetopiamines build", "place Alice IRON_ORE 1 64 1",
                "cmd Alice minetopiamines build", "break Alice 1 64 1");
        assertTrue(run("cmd Bob minetopiamines reset").contains("Je hebt geen permissie voor: minetopiamines.reset!"));
        assertEquals("BEDROCK\n", run("block 1 64 1"));
        assertTrue(run("cmd Alice minetopiamines reset").contains("Je hebt de mine gereset!"));
        assertTrue(run("block 1 64 1").matches(ORE));
    }

    @Test
    void infoShowsCountAuthorsAndVersion() throws Exception {
        start();
        // Alice is not an op here, so the info permission alone is enough for this subcommand.
        run("join Alice", "perm Alice minetopiamines.info");
        String info = run("cmd Alice minetopiamines info");
        assertTrue(info.contains("Aantal mines: 0\n[Alice] Gemaakt door: [bririza]\n[Alice] Version: 1.0\n"), info);
    }

    @Test
    void setnpcSpawnsTheShopVillagerAtThePlayer() throws Exception {
        start();
        run("join Alice op");
        assertTrue(run("cmd Alice minetopiamines setnpc").contains("Je hebt een shop geplaatst!"));
        // The registry numbers NPCs from 0 in creation order, so id 0 is the shop just placed.
        NPC npc = CitizensAPI.getNPCRegistry().getById(0);
        assertEquals(EntityType.VILLAGER, npc.getEntityType());
        assertEquals(ChatColor.RED + "Shop", npc.getName());
        assertEquals(new Location(0, 64, 0), npc.getStoredLocation());
    }
}

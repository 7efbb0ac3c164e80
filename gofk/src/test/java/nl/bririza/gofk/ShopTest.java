/*
 * Tests the shop end to end. setnpc places the NPC, an npc click opens the main page, and click
 * actions on raw slots drive ShopEvent's selling and buying through the Vault economy.
 * startWithMinedOre prepares the ore heads that selling needs.
 */
package nl.bririza.gofk;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The Shop NPC and its pages, selling mined ore and buying pickaxes through Vault. */
class ShopTest extends ServerTest {

    /** Alice, an op beside the Shop NPC, has mined two diamond heads and one coal head. */
    private void startWithMinedOre() throws Exception {
        start();
        // Build mode is toggled off before the breaks, so each break gives a head instead of
        // removing the mine.
        run("join Alice op", "cmd Alice minetopiamines setnpc", "cmd Alice minetopiamines build",
                "place Alice DIAMOND_ORE 1 64 1", "place Alice DIAMOND_ORE 2 64 1", "place Alice COAL_ORE 3 64 1",
                "cmd Alice minetopiamines build", "break Alice 1 64 1", "break Alice 2 64 1", "break Alice 3 64 1");
    }

    @Test
    void eitherClickOnTheShopNpcOpensTheMainPage() throws Exception {
        start();
        run("join Alice op", "join Bob", "cmd Alice minetopiamines setnpc");
        for (String side : new String[] {"left", "right"}) {
            String page = run("npc Alice " + side + " 0", "show Alice");
            // Slots 0, 4 and 8 are the icons that ShopEvent maps to buy, sell and info.
            assertTrue(page.contains("Alice open: Gebruikers omgeving\n  0: STONE_PICKAXE x1 \"Shop\"")
                    && page.contains("  4: GOLD_INGOT x1 \"Verkoop\"") && page.contains("  8: SKULL_ITEM x1 \"Naam: Alice\""), page);
        }
        // Bob lacks minetopiamines.shop, so no menu opens for him.
        assertTrue(run("npc Bob right 0").contains("[Bob] [Minetopia-Mine] Je hebt geen permissie voor: minetopiamines.shop!"));
        assertFalse(run("show Bob").contains("open:"));
    }

    @Test
    void mainPageOpensTheMinerShopOrSaysComingSoon() throws Exception {
        start();
        run("join Alice op", "cmd Alice minetopiamines setnpc", "npc Alice left 0");
        String shop = run("click Alice 0", "show Alice");
        assertTrue(shop.contains("Alice open: Miner shop\n  3: STONE_PICKAXE x1 \"Stone pickaxe\" [Bedrag: 1000 euro]\n"
                + "  5: GOLD_PICKAXE x1 \"Golden pickaxe\" [Bedrag: 5000 euro]\n"), shop);
        run("npc Alice left 0");
        assertTrue(run("click Alice 8").contains("[Alice] [Minetopia-Mine] Dit komt binnenkort!"));
        assertFalse(run("show Alice").contains("open:"));

        // Raw slot 36 lies in Alice's own inventory, below the menu. The sign must stay in her
        // slot 0 on both pages, because ShopEvent cancels shift-clicks in these menus.
        run("give Alice SIGN", "npc Alice left 0", "click Alice 36 shift", "click Alice 0", "click Alice 36 shift");
        assertTrue(run("show Alice").contains("Alice inventory\n  0: SIGN x1\n"), "a shift-click leaves nothing in a menu");
    }

    @Test
    void sellAllPaysEveryMinedHead() throws Exception {
        startWithMinedOre();
        run("npc Alice right 0");
        String sold = run("click Alice 4");
        // sellAll pays 2 diamond heads and 1 coal head at their default prices, 102 in all, then
        // divides each payment by its price to report 2 and 1.
        assertTrue(sold.contains("Je hebt alles verkocht voor 102 euro, jouw saldo bedraagd nu 102 euro.\n"
                + "[Alice] [Minetopia-Mine] 2x diamonds, 0x emeralds, 0x iron, 1x coal 0x gold"), sold);
        String after = run("show Alice");
        // Balances start at 0 in the economy, so the whole 102 came from this sale.
        assertTrue(after.contains("Alice inventory\nAlice balance: 102.0"), after);

        run("npc Alice right 0");
        // The first sale removed the heads, so this sale finds none and reports that nothing was
        // sold.
        assertTrue(run("click Alice 4").contains("Je hebt niks verkocht aan de shop! Ga naar de mine om iets te verkopen."));
    }

    @Test
    void buyingAPickaxeNeedsEnoughMoney() throws Exception {
        // With prices of 40 and 60, the 102 from selling covers both pickaxes and leaves 2.
        writeConfig("Koop:\n  stonepickaxeprice: 40\n  goldpickaxeprice: 60\n");
        startWithMinedOre();
        run("npc Alice left 0", "click Alice 4");

        run("npc Alice left 0", "click Alice 0");
        assertTrue(run("click Alice 3").contains("Je hebt een stone pickaxe gekocht!"));
        run("npc Alice left 0", "click Alice 0");
        assertTrue(run("click Alice 5").contains("Je hebt een golden pickaxe gekocht!"));
        String bought = run("show Alice");
        assertTrue(bought.contains("0: STONE_PICKAXE x1 \"Stone pickaxe\" [ , Alleen te gebruiken in de mine!,  ]\n"
                + "  1: GOLD_PICKAXE x1 \"Gold pickaxe\"") && bought.contains("balance: 2.0"), bought);

        run("npc Alice left 0", "click Alice 0");
        // 2 euro is less than 40, and the balance stays 2.0 because buyStonePickaxe checks it
        // before withdrawing.
        assertTrue(run("click Alice 3").contains("[Alice] [Minetopia-Mine] Je hebt niet genoeg geld."));
        assertTrue(run("show Alice").contains("balance: 2.0"));
    }
}

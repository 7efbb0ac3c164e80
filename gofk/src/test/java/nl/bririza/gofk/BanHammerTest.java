/*
 * Checks the ban hammer through ServerTest: each test calls start for a fresh server, then run
 * plays action strings such as join, perm, cmd and hit, and the assertions match the printed text.
 * Because run resets the output first, each result holds only what those actions printed.
 */
package nl.bririza.gofk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /banhammer and banning with the hammer. */
class BanHammerTest extends ServerTest {

    @Test
    void banhammerCommandGivesTheHammerOnlyWithPermission() throws Exception {
        start();
        run("join Bob");
        String index = run("cmd Bob banhammer");
        assertTrue(index.contains("[Bob] /banhammer krijg - Krijg een banhammer\n"), index);
        // help and the bare command must print the same index, character for character.
        assertEquals(index, run("cmd Bob banhammer help"));
        // Without banhammer.krijg the krijg subcommand prints nothing at all, not even a refusal.
        assertEquals("", run("cmd Bob banhammer krijg"));
        assertTrue(run("cmd Bob banhammer geef").contains("[Bob] Gebruik /banhammer help voor meer informatie"));

        run("perm Bob banhammer.krijg");
        assertTrue(run("cmd Bob banhammer krijg").contains("[Bob] Je hebt de banhammer gekregen!"));
        assertTrue(run("show Bob").contains("0: SIGN x1 \"77777  BanHammer 77777\" [ , Sla een speler hier mee te bannen!,  ]"));
    }

    @Test
    void anOpWithPermissionBansAndKicksOthersLoseTheHammer() throws Exception {
        start();
        run("join Alice op", "join Bob", "join Carol", "perm Bob banhammer.krijg", "perm Bob banhammer.gebruik",
                "cmd Bob banhammer krijg", "cmd Alice banhammer krijg");

        assertTrue(run("hit Bob Carol").contains("[Bob] Je hebt geen permissie om de banhammer te gebruiken, hij is verwijderd uit je inventory!"));
        assertFalse(run("show Bob").contains("SIGN"));
        // Only a sign carrying the hammer's name counts, so hitting with a plain sign prints
        // nothing.
        assertEquals("", run("give Bob SIGN", "hit Bob Carol"), "a sign without a name is no ban hammer");

        String ban = run("hit Alice Carol");
        assertTrue(ban.contains("Carol was kicked: Je bent verbannen met de banhammer!\n[Alice] Je hebt Carol verbannen met de ban hammer!"), ban);
        assertEquals("Carol cannot join: Je bent verbannen met de banhammer!\n", run("join Carol"));
    }
}

/*
 * Checks the sidebar each player gets on join, its rank line for ops and for other players, and
 * its timed refresh.
 */
package nl.bririza.gofk;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The sidebar scoreboard. */
class ScoreboardTest extends ServerTest {

    @Test
    void joiningPlayersGetTheSidebarRefreshedEvery20Ticks() throws Exception {
        start();
        run("join Alice op", "join Bob");
        String alice = run("show Alice");
        assertTrue(alice.contains("Alice sidebar: » Online spelers\nAlice sidebar: 1/20\n") && alice.contains("Alice sidebar: ADMIN\n"), alice);
        assertTrue(run("show Bob").contains("Bob sidebar: Speler\n"));

        // Alice's board still showed 1/20 after Bob joined; only the 20-tick refresh brings it to
        // 2/20.
        run("tick 20");
        assertTrue(run("show Alice").contains("Alice sidebar: 2/20\n"));
    }
}

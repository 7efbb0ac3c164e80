package nl.bririza.gofk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plugin on the stand-in server as the README's start command does, and plays actions on it.
 */
abstract class ServerTest {

    @TempDir
    File dir;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    /** Writes the plugin's config.yml before the start; returns the file. */
    File writeConfig(String yaml) throws IOException {
        File config = new File(dir, "plugins/MinetopiaMines/config.yml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
        return config;
    }

    /** Starts the server in dir and enables the plugin; returns what it printed. */
    String start() throws Exception {
        output.reset();
        server = new Server(dir, new PrintStream(output, true, "UTF-8"));
        server.load(new File("target/classes"));
        return output.toString("UTF-8");
    }

    /** Plays the actions, one a line as the start command reads them; returns what the server printed. */
    String run(String... actions) throws UnsupportedEncodingException {
        output.reset();
        for (String action : actions) {
            server.run(action);
        }
        return output.toString("UTF-8");
    }
}

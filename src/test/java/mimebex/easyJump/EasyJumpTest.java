/*
 * Enables EasyJump on a fresh Server and feeds it console lines. Launches reach the output as
 * printed velocities, so each case judges config parsing, direction, re-entry and reload by that
 * text.
 */
package mimebex.easyJump;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Enables EasyJump on the stand-in server and types console lines at it. */
class EasyJumpTest {

    /**
     * The pad spans x and z 0 to 2. Steve appears outside at 5,64,5, then steps in facing yaw 90.
     */
    private static final String ENTER = "region pad 0 64 0 2 64 2\nmove Steve 5 64 5 90\nmove Steve 1 64 1 90";

    @TempDir Path plugins;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /** Writes config.yml unless null, and enables the plug-in. */
    private void start(String yaml) throws Exception {
        // A null yaml keeps any config.yml already there, so a later start reuses the last one.
        if (yaml != null) Files.writeString(Files.createDirectories(plugins.resolve("EasyJump")).resolve("config.yml"), yaml);
        server = new Server(plugins.toFile(), new PrintStream(out, true, UTF_8));
    }

    /** Runs console lines and returns what the server printed. */
    private String run(String lines) throws Exception {
        out.reset();
        for (String line : lines.split("\n")) server.dispatch(line);
        // Both ends use UTF-8, so the en dash in the reload message compares equal.
        return out.toString(UTF_8);
    }

    private static String launch(String velocity) { return "Steve launched with velocity " + velocity + "\n"; }

    @Test
    void enableWritesDefaultConfigAndLoadsItsPads() throws Exception {
        start(null);
        assertEquals(launch("(0.0, 1.0, -2.0)"), run(ENTER.replace("pad", "spawn_pad")));
    }

    @Test
    void padConfig() throws Exception {
        start("""
                settings: {default_vertical_power: 0.5, default_horizontal_power: 2}
                pads:
                  PAD:     {direction: EaSt}
                  unknown: {vertical_power: 1, horizontal_power: 3, direction: up}
                  scalar:  7
                """);
        // Region pad matches key PAD, direction EaSt is read, and the settings supply powers 2 and
        // 0.5.
        assertEquals(launch("(2.0, 0.5, 0.0)"), run(ENTER));
        start(null);
        // Direction up gives the yaw-90 heading toward -x, with the pad's own powers 3 and 1.
        assertEquals(launch("(-3.0, 1.0, 0.0)"), run(ENTER.replace("pad", "unknown")));
        start(null);
        assertEquals("", run(ENTER.replace("pad", "scalar")));

        start("settings: {}\n");
        assertEquals("", run(ENTER));
    }

    @Test
    void launchFollowsFixedDirectionOrYaw() throws Exception {
        start("pads: {pad: {direction: north}}\n");
        // Without settings, the expected powers are 0.8 up and 1.5 across.
        assertEquals(launch("(0.0, 0.8, -1.5)"), run(ENTER));
        start("pads: {pad: {}}\n");
        assertEquals(launch("(-1.5, 0.8, 0.0)"), run(ENTER));
    }

    @Test
    void launchesOncePerEntry() throws Exception {
        start("pads: {pad: {direction: south}}\n");
        // The empty first line joins this block to ENTER. Moves inside the pad don't relaunch,
        // while re-entering and reappearing after quit each do.
        assertEquals(launch("(0.0, 0.8, 1.5)").repeat(3), run(ENTER + """

                move Steve 2 64 1 0
                move Steve 2.5 64 1.5 0
                move Steve 5 64 5 0
                move Steve 1 64 1 0
                quit Steve
                move Steve 1 64 1 0
                move Steve 2 64 2 0"""));
    }

    @Test
    void reloadCommand() throws Exception {
        start("pads: {}\n");
        // Steve enters before any pad exists, so after reload he steps out and back in.
        run(ENTER);
        Files.writeString(plugins.resolve("EasyJump/config.yml"), "pads: {pad: {direction: west}}\n");
        assertEquals("EasyJump reloaded – 1 pad(s) loaded.\n" + launch("(-1.5, 0.8, 0.0)")
                   + "/ejump reload\n/ejump reload\n[reload]\n[]\n",
                run("ejump RELOAD\nmove Steve 5 64 5 0\nmove Steve 1 64 1 0\nejump\nejump foo\ntab ejump RE\ntab ejump x"));
    }
}

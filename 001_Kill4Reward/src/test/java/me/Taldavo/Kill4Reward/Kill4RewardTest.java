/*
 * Enables the plugin from the test classpath inside the console-driven Server, optionally after
 * writing its config.yml, then feeds deaths and payments in as console lines and checks balances,
 * console text, the saved config and log messages. Each test gets its own Server, console buffer
 * and temporary plugins folder, so balances and output start empty. enable must run before any
 * command, since a death only reaches listeners that a plugin has already registered.
 */
package me.Taldavo.Kill4Reward;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs this part in the stand-in server, as the start does, and checks what the players get. */
class Kill4RewardTest {
    @TempDir
    Path plugins;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final Server server = new Server(new PrintStream(console, true));

    /**
     * The config is written before enabling so that the plugin reads it the first time it asks for
     * its configuration; with null no file exists, and every setting takes its default.
     */
    private JavaPlugin enable(String config) throws Exception {
        if (config != null) {
            Files.createDirectories(plugins.resolve("Kill4Reward"));
            Files.writeString(plugins.resolve("Kill4Reward/config.yml"), config);
        }
        return server.enable(getClass().getClassLoader(), plugins.toFile());
    }

    /** What the console printed, colour codes left out. */
    private String printed() {
        // Drops each section sign together with the character after it, so "§aYou" becomes "You".
        return console.toString().replaceAll("\u00A7.", "");
    }

    @Test
    void firstStartWritesTheDefaultsAndPaysTheFlatReward() throws Exception {
        List<String> log = new ArrayList<>();
        Logger logger = Logger.getLogger("Minecraft");
        // The filter returns what List.add returns, which is true, so records are still logged
        // while their messages are collected; the finally resets it because this logger is shared
        // by the whole JVM.
        logger.setFilter(record -> log.add(record.getMessage()));
        try {
            JavaPlugin plugin = enable(null);
            server.command("give bob 250");
            server.command("kill bob alice");
            plugin.onDisable();
        } finally {
            logger.setFilter(null);
        }
        // The text pins keys, their order and their types: defaults are saved in the order they
        // were first read, and the reward is written as a double.
        assertEquals("# Kill4Reward 1.0 Config File:\nReward: 10.0\nBroadcastMessege: false\nWithdrawFromPlayerOnDeath: false\n"
                + "KillCounter: false\nUse % to define reward: false\n", Files.readString(plugins.resolve("Kill4Reward/config.yml")));
        assertEquals(10, Kill4Reward.economy.getBalance("alice"));
        assertEquals(250, Kill4Reward.economy.getBalance("bob"));
        assertEquals("[to alice] You killed bob and obtained 10.0\n", printed());
        assertEquals(List.of("[Kill4Reward] loading Kill4Reward v1.0", "[Kill4Reward] Kill4Reward v1.0 succefully loaded.",
                "[Kill4Reward] disabled Kill4Reward v1.0"), log);
    }

    @Test
    void percentRewardIsBroadcastAndTakenFromTheVictim() throws Exception {
        // With percent on, the reward is 20% of bob's 250, so alice gains 50, and with withdrawal
        // on bob drops to 200.
        enable("Reward: 20\nUse % to define reward: true\nBroadcastMessege: true\nWithdrawFromPlayerOnDeath: true\n");
        server.command("give bob 250");
        server.command("kill bob alice");
        assertEquals(50, Kill4Reward.economy.getBalance("alice"));
        assertEquals(200, Kill4Reward.economy.getBalance("bob"));
        assertEquals("[to alice] You killed bob and obtained 50.0\n[broadcast] alice killed bob\n[to bob] You lost50.0\n", printed());
    }

    @Test
    void deathsWithoutAPlayerHitOnAPlayerPayNobody() throws Exception {
        enable(null);
        server.command("fall bob");
        server.command("mob bob");
        // A kill by alice's arrow pays her nothing in this version.
        server.command("shoot bob alice");
        // A non-player victim killed by a player pays nobody either.
        server.kill(new Entity(), new EntityDamageByEntityEvent(server.player("alice")));
        assertEquals(0, Kill4Reward.economy.getBalance("alice"));
        assertEquals("", printed());
    }
}

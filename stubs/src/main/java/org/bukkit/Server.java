/*
 * A class with its own main that loads one plugin and turns console lines into payments and
 * deaths, unlike Bukkit, where Server is an interface that the game server implements.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.MemoryEconomy;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the game server: no world runs. It enables one plugin jar with an in-memory
 * economy registered, and its console turns lines into payments and deaths.
 */
public class Server {
    private static final String COMMANDS = "commands: give <player> <amount>, kill <victim> <killer>,"
            + " shoot <victim> <shooter>, mob <victim>, fall <victim>, balance <player>, stop";

    private final PrintStream console;
    private final Economy economy = new MemoryEconomy();
    private final ServicesManager servicesManager = new ServicesManager();
    private final PluginManager pluginManager = new PluginManager();

    public Server(PrintStream console) {
        this.console = console;
        servicesManager.register(Economy.class, economy);
    }

    /** Runs the plugin jar given, with its data folder under plugins/ here, until stop. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        URL jar = new File(args[0]).toURI().toURL();
        JavaPlugin plugin = server.enable(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.command(line);
        }
        plugin.onDisable();
    }

    public JavaPlugin enable(ClassLoader loader, File pluginsFolder) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(this, loader, pluginsFolder);
        plugin.onEnable();
        return plugin;
    }

    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "give" -> economy.depositPlayer(words[1], Double.parseDouble(words[2]));
                case "kill" -> kill(player(words[1]), new EntityDamageByEntityEvent(player(words[2])));
                case "shoot" -> kill(player(words[1]), new EntityDamageByEntityEvent(new Projectile(player(words[2]))));
                case "mob" -> kill(player(words[1]), new EntityDamageByEntityEvent(new Entity()));
                case "fall" -> kill(player(words[1]), new EntityDamageEvent());
                case "balance" -> console.println(words[1] + ": " + economy.getBalance(words[1]));
                default -> console.println(COMMANDS);
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            console.println(COMMANDS);
        }
    }

    /** The victim dies of the cause, and the plugins hear of it. */
    public void kill(Entity victim, EntityDamageEvent cause) {
        victim.setLastDamageCause(cause);
        pluginManager.callEvent(new EntityDeathEvent(victim));
    }

    public Player player(String name) {
        return new Player(name, console);
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Returns nothing and only prints the line, unlike Bukkit, which sends it to online players
     * and returns how many got it.
     */
    public void broadcastMessage(String message) {
        console.println("[broadcast] " + message);
    }
}

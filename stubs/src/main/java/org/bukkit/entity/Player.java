package org.bukkit.entity;

import java.io.PrintStream;

/** Stand-in for the server API: a player, whose messages the server's console prints. */
public class Player extends Entity {
    private final String name;
    private final PrintStream console;

    public Player(String name, PrintStream console) {
        this.name = name;
        this.console = console;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        console.println("[to " + name + "] " + message);
    }
}

package org.bukkit.event.player;

import org.bukkit.event.Listener;

/** Stand-in for the server API: a plugin overrides the player events it handles. */
public class PlayerListener implements Listener {
}

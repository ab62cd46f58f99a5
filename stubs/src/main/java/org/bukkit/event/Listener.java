package org.bukkit.event;

/** Stand-in for the server API: what the plugin manager hands events to. */
public interface Listener {
}

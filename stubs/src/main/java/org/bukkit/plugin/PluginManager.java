package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server API: keeps the registered listeners and hands events to them. */
public class PluginManager {
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
    }

    /** ENTITY_DEATH is the only type there is, so each listener of it is an EntityListener. */
    public void callEvent(Event event) {
        for (Listener listener : listeners.getOrDefault(event.getType(), List.of())) {
            ((EntityListener) listener).onEntityDeath((EntityDeathEvent) event);
        }
    }
}

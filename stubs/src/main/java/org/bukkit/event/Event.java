package org.bukkit.event;

/** Stand-in for the server API: an event, of the type that listeners register for. */
public abstract class Event {
    public enum Type { ENTITY_DEATH }

    public enum Priority { Highest }

    private final Type type;

    protected Event(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}

package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for the server API: an entity has died. */
public class EntityDeathEvent extends Event {
    private final Entity entity;

    public EntityDeathEvent(Entity entity) {
        super(Type.ENTITY_DEATH);
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}

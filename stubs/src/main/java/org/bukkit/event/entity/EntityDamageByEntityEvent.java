package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for the server API: damage that an entity caused. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager) {
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}

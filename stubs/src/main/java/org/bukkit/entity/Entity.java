package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

/** Stand-in for the server API: a creature in the world, such as a zombie. */
public class Entity {
    private EntityDamageEvent lastDamageCause;

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent lastDamageCause) {
        this.lastDamageCause = lastDamageCause;
    }
}

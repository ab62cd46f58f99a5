package org.bukkit.event.entity;

import org.bukkit.event.Listener;

/** Stand-in for the server API: a plugin overrides the entity events it handles. */
public class EntityListener implements Listener {

    public void onEntityDeath(EntityDeathEvent event) {
    }
}

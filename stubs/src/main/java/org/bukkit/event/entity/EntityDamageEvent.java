package org.bukkit.event.entity;

/** Stand-in for the server API: damage that no entity caused, such as a fall. */
public class EntityDamageEvent {
}

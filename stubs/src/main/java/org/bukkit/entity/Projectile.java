package org.bukkit.entity;

/** Stand-in for the server API: an arrow, say, and who shot it. */
public class Projectile extends Entity {
    private final Entity shooter;

    public Projectile(Entity shooter) {
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}

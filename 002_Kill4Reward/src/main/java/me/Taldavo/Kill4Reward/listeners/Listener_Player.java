/*
 * Holds the plugin instance in a player listener that overrides no handler, so it reacts to no
 * event.
 */
package me.Taldavo.Kill4Reward.listeners;

import me.Taldavo.Kill4Reward.Kill4Reward;

import org.bukkit.event.player.PlayerListener;

public class Listener_Player extends PlayerListener {
	private Kill4Reward plugin;

	public Listener_Player(Kill4Reward plugin) {
		this.plugin = plugin;
	}

}

/*
 * Handles deaths of players whose last damage came from another player. It pays the killer either
 * the configured sum or that percentage of the victim's balance, and tells the killer the amount.
 * It can also broadcast the kill and take the same amount from the victim. The computed amount
 * sits in a field of the single registered instance and is overwritten on each paid kill.
 */
package me.Taldavo.Kill4Reward.listeners;

import me.Taldavo.Kill4Reward.Kill4Reward;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;

public class Listener_Entity extends EntityListener {
	
	private Kill4Reward plugin;
	/**
	 * Only read and written through the accessors below; onEntityDeath never touches it.
	 */
	private boolean rewarded = false;
	private double reward = 0;
	private double percent = 0;
	
	
	public Listener_Entity(Kill4Reward plugin){
		this.plugin = plugin;
	}

	
	
	public void onEntityDeath(EntityDeathEvent event){
		
		Entity e = event.getEntity();
		
    	// Deaths from falls, fire and similar causes, or with no recorded cause, fail this test
    	// and pay nothing.
    	if (event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
            final EntityDamageByEntityEvent subEvent =  (EntityDamageByEntityEvent) event.getEntity().getLastDamageCause();
            
            Entity dmgr = subEvent.getDamager();
    		
            if (e instanceof Player){
            	if (dmgr instanceof Player){
            		
            		if(plugin.getConfig_percantage()){
            			// The balance divided by 100 times the configured value gives that percent
            			// of the balance. For example, a balance of 500 and a Reward of 10 give
            			// percent 5 and a reward of 50.
            			percent =  Kill4Reward.economy.getBalance(((Player) e).getName()) / 100;
            			reward = plugin.getConfig_reward() * percent;
            			 Kill4Reward.economy.depositPlayer(((Player) dmgr).getName(), reward);
            		}else{
                		// The deposit's result is not checked, so the message below is sent either
                		// way.
                		Kill4Reward.economy.depositPlayer(((Player) dmgr).getName(), plugin.getConfig_reward());
                		// Stored so the message and the optional withdrawal use the amount just
                		// paid.
                		reward = plugin.getConfig_reward();
            		}
            		
            		((Player) dmgr).sendMessage(ChatColor.GREEN + "You killed " + ChatColor.RED + ((Player)e).getName() + ChatColor.GREEN + " and obtained " + ChatColor.RED + reward);
            		
            		
            		if (plugin.getConfig_broadcast()){
            			Server server = plugin.getServer();
            			server.broadcastMessage(ChatColor.GREEN + ((Player)dmgr).getName() + " killed " + ChatColor.RED + ((Player)e).getName());
            		}
            		
            		
            		// Takes exactly what the killer was paid, so the amount moves from victim to
            		// killer, if the victim can pay.
            		if(plugin.getConfig_withdrawFromPlayer() && Kill4Reward.economy.withdrawPlayer(((Player) e).getName(), reward).transactionSuccess()){
            			((Player) e).sendMessage(ChatColor.RED + "You lost" + ChatColor.WHITE + reward);
            		}
            		
            	}
            }
            
            
    	}
	}
	
	
	public void setRewarded(boolean rewarded){
		this.rewarded = rewarded;
	}
	
	public boolean isRewarded(){
		return this.rewarded;
	}
	
	
}

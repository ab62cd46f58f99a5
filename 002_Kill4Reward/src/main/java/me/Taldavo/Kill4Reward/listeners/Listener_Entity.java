package me.Taldavo.Kill4Reward.listeners;

import me.Taldavo.Kill4Reward.Kill4Reward;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;

/**
 * Pays the killer when a player dies from a player's hit or from a projectile a player shot.
 */
public class Listener_Entity extends EntityListener {
    private Kill4Reward plugin;
    private boolean rewarded = false;
    /**
     * These are shared fields that are overwritten on each paid kill; the message and the
     * withdrawal read the value set just before them.
     */
    private double reward = 0;
    private double percent = 0;
	
    public Listener_Entity(Kill4Reward plugin) {
        this.plugin = plugin;
    }
    
    /**
     * A death counts only if the last damage came from an entity; falls, fire and other causes pay
     * nothing.
     */
    public void onEntityDeath(EntityDeathEvent event) {
    	Entity e = event.getEntity(); //death entity
    	
    	//damage was caused by an entity
        if (event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
        	//the damaging entity
        	Entity dmgr = ((EntityDamageByEntityEvent) event.getEntity().getLastDamageCause()).getDamager();
        	//if death entity is a player
        	if(e instanceof Player){
        		//if the damager was a Player
				if (dmgr instanceof Player){
			        
	        		//if percantage is on
	        		if(plugin.getConfig_percantage()){
	        		// With Reward 10, percent is 0.1, so a victim holding 250 yields a reward of
	        		// 25.
	        		percent = plugin.getConfig_reward()/100;
	        		reward = plugin.economy.getBalance(((Player) e).getName())*percent; 
	        		//give reward to killer
	        		plugin.economy.depositPlayer(((Player) dmgr).getName(), reward);          
	        		}else{
	        		// In flat mode the reward does not depend on the victim's balance.
	        		plugin.economy.depositPlayer(((Player) dmgr).getName(), plugin.getConfig_reward());
	        		reward = plugin.getConfig_reward();
	        		}
	        		((Player) dmgr).sendMessage(ChatColor.GREEN + "You killed " + ChatColor.RED + ((Player) e).getName()+ ChatColor.GREEN + " and obtained " + ChatColor.RED +  reward); //sendMessage to the killer
	         		//broadcast on death
	        		if(plugin.getConfig_broadcast()){
	        			Server server = plugin.getServer();
	        			server.broadcastMessage(ChatColor.GREEN + ((Player) dmgr).getName() + " killed " + ChatColor.RED + ((Player) e).getName());
	        		}
	        		//subtract reward from player
	        		// This withdraws the same amount the killer received, so in percent mode
	        		// the victim loses exactly the killer's gain, if the victim can pay.
	        		if(plugin.getConfig_withdrawFromPlayer() && plugin.economy.withdrawPlayer(((Player) e).getName(), reward).transactionSuccess()){
	        			((Player) e).sendMessage(ChatColor.RED + "You lost" + ChatColor.WHITE + reward);	
	        		}	        		
				}
				//if shot by a player
				if(dmgr instanceof Projectile && ((Projectile) dmgr).getShooter()instanceof Player){
	        		String name = ((Player) ((Projectile) dmgr).getShooter()).getName();

	        		//if percantage is on
	        		if(plugin.getConfig_percantage()){
	            		percent = plugin.getConfig_reward()/100;
	            		reward = plugin.economy.getBalance(((Player) e).getName())*percent; 
	            		//give reward to killer
	            		plugin.economy.depositPlayer(name, reward);        			
	        		}else{
	            		plugin.economy.depositPlayer(name, plugin.getConfig_reward());	    	
	            		reward = plugin.getConfig_reward();
	        		}
	        		((Player) ((Projectile) dmgr).getShooter()).sendMessage(ChatColor.GREEN + "You killed " + ChatColor.RED + ((Player) e).getName()+ ChatColor.GREEN + " and obtained " + ChatColor.RED +  reward); //sendMessage to the killer
	        		//broadcast on death
	        		if(plugin.getConfig_broadcast()){
	        			Server server = plugin.getServer();
	        			server.broadcastMessage(ChatColor.GREEN + name + " killed " + ChatColor.RED + ((Player) e).getName());
	        		}
	        		//subtract reward on death
	        		if(plugin.getConfig_withdrawFromPlayer() && plugin.economy.withdrawPlayer(((Player) e).getName(), reward).transactionSuccess()){
	        			((Player) e).sendMessage(ChatColor.RED + "You lost" + ChatColor.WHITE + reward);	
	        		}			
				}     		
        	}	        	
        }

    }

	public void setRewarded(boolean rewarded) {
		this.rewarded = rewarded;
	}
	public boolean isRewarded(){return rewarded;}

}

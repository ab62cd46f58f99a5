/*
 * Pays players money for killing other players. On enable it reads the reward settings from the
 * plugin configuration and saves them back. It then asks Bukkit's services manager for a Vault
 * economy provider, and registers the entity-death listener at highest priority only if one is
 * found. The listener reads the settings through the getters below and reaches the economy through
 * the static field.
 */
package me.Taldavo.Kill4Reward;

import java.io.File;
import java.util.logging.Logger;

import me.Taldavo.Kill4Reward.listeners.Listener_Entity;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class Kill4Reward extends JavaPlugin {
	
	private Logger log;
	private String prefix;
	private PluginDescriptionFile description;
	public Server server;
	
	
	//DATA
	public File configFile = new File(getDataFolder(), "players.yml");
	/**
	 * Loaded when the plugin object is constructed, before onEnable runs.
	 */
	public FileConfiguration conf = YamlConfiguration.loadConfiguration(configFile);
	
	
	//Config
	private double config_reward = 0;
	private boolean config_broadcast = false;
	private boolean config_withdrawFromPlayer = false;
	private boolean config_killcounter = false;
	private boolean config_percantage = false;

	//Econ
    public static Economy economy = null;
    
    private Boolean setupEconomy ( )
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        // Because the field is static, a provider stored by an earlier call still makes this
        // return true.
        return (economy != null);
    }
	
	
	
	//Startup
	public void onEnable(){
		
		log = Logger.getLogger("Minecraft");
		description = this.getDescription();
		prefix = "[" + description.getName() + "] ";
		log("loading " + description.getFullName());
		
		// Settings are read before the economy check, so the getters hold configured values even
		// when no listener is registered.
		setupConfiguration();
		// Without an economy no kill can be paid, so no listener is registered.
		if (!setupEconomy()) {
			log("no economy found, no rewards are paid.");
			return;
		}
		getServer().getPluginManager().registerEvent(Event.Type.ENTITY_DEATH, new Listener_Entity(this), Event.Priority.Highest, this);


		
		log(description.getFullName() + " succefully loaded.");
		
	}
	
	
	
	public void onDisable(){
		log("disabled " + description.getFullName());
	}
	
	
	
	public void log(String s){
		log.info(prefix + s);
	}
	
	
	private void setupConfiguration(){
		Configuration cfg = getConfiguration();
		
		cfg.setHeader("Kill4Reward " + description.getVersion() + " Config File:");
		
		// Each default, such as 10 here, is returned when the key is missing; the save below then
		// writes the current values to the file.
		config_reward = cfg.getDouble("Reward", 10);
		config_broadcast = cfg.getBoolean("BroadcastMessege", false);
		config_withdrawFromPlayer = cfg.getBoolean("WithdrawFromPlayerOnDeath", false);
		config_killcounter = cfg.getBoolean("KillCounter", false);
		// When true, Reward is treated as a percentage of the victim's balance rather than a fixed
		// sum.
		config_percantage = cfg.getBoolean("Use % to define reward", false);
		
		cfg.save();
	}
	
	
	
	//Config getter
	public double getConfig_reward(){
		// A fixed amount, or a percentage when getConfig_percantage is true.
		return config_reward;
	}
	
	
	
	public boolean getConfig_broadcast(){
		return config_broadcast;
	}
	
	public boolean getConfig_withdrawFromPlayer(){
		return config_withdrawFromPlayer;
	}
	
	public boolean getConfig_killcounter(){
		return config_killcounter;
	}
	
	
	public boolean getConfig_percantage(){
		return config_percantage;
	}
	
}

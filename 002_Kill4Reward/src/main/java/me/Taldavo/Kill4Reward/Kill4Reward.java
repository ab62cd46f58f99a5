/*
 * Pays Vault economy rewards for player kills. On enable it reads the reward settings from the
 * plugin configuration and looks up an Economy service. Only when one is found does it register
 * Listener_Entity for entity deaths. That listener reads the settings through the getters and pays
 * through the static economy field, so both must be set before any death event arrives.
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
        /**
         * Both fields are set when the plugin object is built, before onEnable runs, so conf holds
         * whatever players.yml contained at that moment.
         */
        public File configFile = new File(getDataFolder(), "players.yml");
        public FileConfiguration conf = YamlConfiguration.loadConfiguration(configFile);
        
   //config vars
    private double config_reward = 0;
    private boolean config_broadcast = false;
    private boolean config_withdrawFromPlayer = false;
    private boolean config_killcounter = false;
    private boolean config_percantage = false;


	/**
	 * The listener reads this as plugin.economy; it stays null until setupEconomy finds a
	 * provider.
	 */
	public static Economy economy = null;

	/**
	 * Returns true only when a provider is registered and it yields a non-null Economy.
	 */
	private Boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}

		return (economy != null);
	}

    @Override
    public void onEnable() {
    this.log = Logger.getLogger("Minecraft");
    // This must come before setupConfiguration, which reads the version from this description for
    // the config header.
    this.description = getDescription();

    this.prefix = ("[" + this.description.getName() + "] ");
    log("loading " + this.description.getFullName());

    setupConfiguration();
    // Without an economy no kill can be paid, so no listener is registered.
    if (!setupEconomy()) {
        log("no economy found, no rewards are paid.");
        return;
    }
    
    // Highest priority runs this listener after the lower-priority ones, so it sees any changes
    // they made to the event.
    getServer().getPluginManager().registerEvent(Event.Type.ENTITY_DEATH, new Listener_Entity(this), Event.Priority.Highest, this);

    log(this.description.getFullName() + " succefully loaded.");
    }

    @Override
    public void onDisable() {
        log("disabled " + this.description.getFullName());
    }
    public void log(String logString){
        log.info(prefix + logString);
    }
    
    private void setupConfiguration() {
        Configuration cfg = this.getConfiguration();
        cfg.setHeader("Kill4Reward " + this.description.getVersion() + " Config File:");
        

        //cfg details
        config_reward = cfg.getDouble("Reward", 10);
        config_broadcast = cfg.getBoolean("BroadcastMessege", false);
        config_withdrawFromPlayer = cfg.getBoolean("WithdrawFromPlayerOnDeath", false);
        config_killcounter = cfg.getBoolean("KillCounter",false);
        // With Percent on, Reward is read as a percentage of the victim's balance: Reward 10 and a
        // balance of 250 pay 25.
        config_percantage = cfg.getBoolean("Percent",false);
        
        cfg.save();


    } 

    //cfg getters
    
    public double getConfig_reward(){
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

package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

/** Stand-in for the server API's plugin base class, and the loading that the server does. */
public abstract class JavaPlugin {
    private static Server loadingServer;
    private static PluginDescriptionFile loadingDescription;
    private static File loadingDataFolder;

    // Set before a subclass's field initializers run, as those may already read the data folder.
    private final Server server = loadingServer;
    private final PluginDescriptionFile description = loadingDescription;
    private final File dataFolder = loadingDataFolder;
    private Configuration configuration;

    /** Creates the main class that the loader's plugin.yml names, with its data folder in pluginsFolder. */
    public static synchronized JavaPlugin load(Server server, ClassLoader loader, File pluginsFolder) throws Exception {
        try (InputStream pluginYml = loader.getResourceAsStream("plugin.yml")) {
            loadingDescription = new PluginDescriptionFile(pluginYml);
        }
        loadingServer = server;
        loadingDataFolder = new File(pluginsFolder, loadingDescription.getName());
        return (JavaPlugin) loader.loadClass(loadingDescription.getMain()).getDeclaredConstructor().newInstance();
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The data folder's config.yml, read on first use. */
    public Configuration getConfiguration() {
        if (configuration == null) {
            configuration = new Configuration(new File(dataFolder, "config.yml"));
        }
        return configuration;
    }

    public abstract void onEnable();

    public abstract void onDisable();
}

package org.bukkit.configuration.file;

import java.io.File;

/** Stand-in for the server API: a configuration read from a YAML file. */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        configuration.load(file);
        return configuration;
    }
}

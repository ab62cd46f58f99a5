package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API: what a plugin's plugin.yml says of it. */
public class PluginDescriptionFile {
    private final Map<String, Object> values;

    /**
     * A missing key reads as "null"; Bukkit rejects such a plugin.yml.
     */
    public PluginDescriptionFile(InputStream pluginYml) {
        values = new Yaml().load(pluginYml);
    }

    public String getName() {
        return String.valueOf(values.get("name"));
    }

    public String getVersion() {
        return String.valueOf(values.get("version"));
    }

    public String getMain() {
        return String.valueOf(values.get("main"));
    }

    public String getFullName() {
        return getName() + " v" + getVersion();
    }
}

package org.bukkit.util.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server API's older configuration: a getter given a key that is missing, or
 * holds another type, returns the default and keeps it, so that save() writes every key read.
 */
public class Configuration extends FileConfiguration {
    private final File file;
    private String header;

    public Configuration(File file) {
        this.file = file;
        load(file);
    }

    /** Written as a comment above the values. */
    public void setHeader(String header) {
        this.header = header;
    }

    public double getDouble(String path, double def) {
        if (values.get(path) instanceof Number number) {
            return number.doubleValue();
        }
        values.put(path, def);
        return def;
    }

    public boolean getBoolean(String path, boolean def) {
        if (values.get(path) instanceof Boolean value) {
            return value;
        }
        values.put(path, def);
        return def;
    }

    /** Returns false when the file can't be written. */
    public boolean save() {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            if (header != null) {
                writer.write("# " + header + "\n");
            }
            new Yaml(options).dump(values, writer);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

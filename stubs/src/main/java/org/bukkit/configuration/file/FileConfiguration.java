package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API: the values of one YAML file, by key. */
public abstract class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();

    /** A missing or empty file leaves no values. */
    public void load(File file) {
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            Map<String, Object> read = new Yaml().load(reader);
            if (read != null) {
                values = read;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

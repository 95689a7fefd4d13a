// Stand-in for Bukkit's ConfigurationSection: a map read from YAML.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<?, ?> values;

    public ConfigurationSection(Map<?, ?> values) { this.values = values; }

    private Object get(String path) {
        Object value = values;
        // Number keys like pads: {1: ...} aren't found here; Bukkit stores all keys as strings.
        for (String key : path.split("\\.")) value = (value instanceof Map<?, ?> map) ? map.get(key) : null;
        return value;
    }

    public double getDouble(String path, double def) {
        return (get(path) instanceof Number number) ? number.doubleValue() : def;
    }

    public String getString(String path) {
        Object value = get(path);
        return (value != null) ? value.toString() : null;
    }

    /** The map at {@code path}, or {@code null} where the value is not a map. */
    public ConfigurationSection getConfigurationSection(String path) {
        return (get(path) instanceof Map<?, ?> map) ? new ConfigurationSection(map) : null;
    }

    /** The keys in file order; {@code deep} is not supported. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.keySet().forEach(key -> keys.add(String.valueOf(key)));
        return keys;
    }
}

// Stand-in for the Bukkit API: a part of a YAML tree, its values addressed by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    @SuppressWarnings("unchecked")
    private static ConfigurationSection section(Object value) {
        // Nested maps stay plain maps here and are wrapped anew on each read, so each call gives a
        // fresh section; Bukkit turns them into lasting section objects on load.
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0)
            return map.get(path);
        ConfigurationSection child = section(map.get(path.substring(0, dot)));
        return child == null ? null : child.get(path.substring(dot + 1));
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null)
                map.remove(path);
            else
                map.put(path, value);
            return;
        }
        String key = path.substring(0, dot);
        if (!(map.get(key) instanceof Map))
            map.put(key, new LinkedHashMap<String, Object>());
        section(map.get(key)).set(path.substring(dot + 1), value);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return section(get(path));
    }

    /** The keys of this section; deep ones too, as dotted paths, when deep is set. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        for (String key : map.keySet()) {
            keys.add(key);
            ConfigurationSection child = section(map.get(key));
            if (deep && child != null)
                for (String sub : child.getKeys(true))
                    keys.add(key + "." + sub);
        }
        return keys;
    }
}

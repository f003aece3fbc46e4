/*
 * Wraps one YAML file in the plug-in's data folder. The constructor loads it once into memory,
 * callers read and change it through getCfg, and save writes it back, printing the stack trace
 * rather than throwing when writing fails.
 */
package de.belderen.varo;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plug-in's data folder.
 */
public class DataFile {

    private File file;
    private YamlConfiguration cfg;

    public DataFile(VaroPlugin plugin, String name) {
        file = new File(plugin.getDataFolder(), name);
        cfg = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getCfg() {
        return cfg;
    }

    public void save() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for Bukkit's JavaPlugin: what the server hands a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Server               server;
    private Logger               logger;
    private File                 configFile;
    private ConfigurationSection config;

    public final void init(Server server, File dataFolder) {
        this.server     = server;
        this.logger     = Logger.getLogger(dataFolder.getName());
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable()  {}
    public void onDisable() {}

    public Server getServer()               { return server; }
    public Logger getLogger()               { return logger; }
    /**
     * Null until reloadConfig runs; Bukkit's getConfig loads the file on first call instead.
     */
    public ConfigurationSection getConfig() { return config; }
    public Command getCommand(String name)  { return server.getPluginCommand(name); }

    /** Copies the jar's config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        try {
            configFile.getParentFile().mkdirs();
            if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (Exception e) {
            logger.severe("Could not save " + configFile + " – " + e);
        }
    }

    /** Reads config.yml from the data folder; one that can't be read gives an empty config. */
    public void reloadConfig() {
        // Sets no defaults from the jar's config.yml, unlike Bukkit, which falls back to them for
        // missing keys.
        config = new ConfigurationSection(Map.of());
        try (Reader reader = Files.newBufferedReader(configFile.toPath())) {
            if (new Yaml().load(reader) instanceof Map<?, ?> values) config = new ConfigurationSection(values);
        } catch (Exception e) {
            logger.severe("Could not load " + configFile + " – " + e);
        }
    }
}

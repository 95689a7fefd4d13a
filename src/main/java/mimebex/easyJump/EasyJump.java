/*
 * Plugin entry point that wires the parts in order on enable: write the default config if none
 * exists, load the pads, register the movement listener, then bind the reload command and its tab
 * completion.
 */
package mimebex.easyJump;

import org.bukkit.plugin.java.JavaPlugin;

public final class EasyJump extends JavaPlugin {

    private ConfigManager configManager;
    private LaunchListener launchListener;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        configManager  = new ConfigManager(this);
        // Pads are loaded before the listener is registered and before the count is logged, so
        // both see the loaded registry.
        configManager.load();

        launchListener = new LaunchListener(this, configManager);
        getServer().getPluginManager().registerEvents(launchListener, this);

        ReloadCommand reloadCmd = new ReloadCommand(this, configManager);
        // "ejump" must be declared in plugin.yml, otherwise getCommand returns null and enabling
        // fails here.
        getCommand("ejump").setExecutor(reloadCmd);
        getCommand("ejump").setTabCompleter(reloadCmd);

        getLogger().info("EasyJump enabled – " + configManager.getPadCount() + " pad(s) loaded.");
    }

    @Override
    public void onDisable() {
        getLogger().info("EasyJump disabled.");
    }

    public ConfigManager getConfigManager() { return configManager; }
    public LaunchListener getLaunchListener() { return launchListener; }
}

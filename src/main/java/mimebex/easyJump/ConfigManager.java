/*
 * Loads launch pad definitions from the plugin's config.yml into an in-memory map keyed by
 * lowercased region name, and answers lookups by region id. load() must run before any lookup: it
 * rereads the file, empties the map, then reads the default powers before parsing each child of
 * the "pads" section, since parsePad falls back to those defaults for keys a pad leaves out.
 */
package mimebex.easyJump;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigManager {

    private final EasyJump plugin;
    private final Map<String, LaunchPad> pads = new HashMap<>();
    private double defaultVerticalPower;
    private double defaultHorizontalPower;

    public ConfigManager(EasyJump plugin) {
        this.plugin = plugin;
    }

    /** Reads config.yml and (re)populates the launch pad registry. */
    public void load() {
        plugin.reloadConfig();
        // Emptying the map first means pads removed from the file vanish on reload, and a missing
        // "pads" section leaves no pads at all.
        pads.clear();

        defaultVerticalPower   = plugin.getConfig().getDouble("settings.default_vertical_power",   0.8);
        defaultHorizontalPower = plugin.getConfig().getDouble("settings.default_horizontal_power", 1.5);

        ConfigurationSection padsSection = plugin.getConfig().getConfigurationSection("pads");
        if (padsSection == null) {
            plugin.getLogger().warning("No 'pads' section found in config.yml – no launch pads loaded.");
            return;
        }

        for (String regionName : padsSection.getKeys(false)) {
            ConfigurationSection padSection = padsSection.getConfigurationSection(regionName);
            // Entries under "pads" that are plain values rather than sections are skipped without
            // a warning.
            if (padSection == null) continue;

            LaunchPad pad = parsePad(regionName, padSection);
            if (pad != null) {
                // Two region names differing only in case share one key, so whichever is iterated
                // later replaces the earlier pad.
                pads.put(regionName.toLowerCase(), pad);
                String dirLabel = (pad.getDirection() != null) ? pad.getDirection().name() : "player-look";
                plugin.getLogger().info("  Loaded pad: " + regionName
                        + "  ↑" + pad.getVerticalPower()
                        + "  →" + pad.getHorizontalPower()
                        + "  dir=" + dirLabel);
            }
        }
    }

    /** Returns the pad registered for {@code regionId} (case-insensitive), or {@code null}. */
    public LaunchPad getPad(String regionId) {
        // regionId must not be null, or toLowerCase throws.
        return pads.get(regionId.toLowerCase());
    }

    /** Total number of registered pads. */
    public int getPadCount() {
        return pads.size();
    }

    public Map<String, LaunchPad> getAllPads() {
        // A read-only view of the live map, so callers see the contents change after a later
        // load().
        return Collections.unmodifiableMap(pads);
    }

    private LaunchPad parsePad(String regionName, ConfigurationSection section) {
        double verticalPower   = section.getDouble("vertical_power",   defaultVerticalPower);
        double horizontalPower = section.getDouble("horizontal_power", defaultHorizontalPower);

        String dirString = section.getString("direction");
        LaunchPad.CardinalDirection direction = LaunchPad.CardinalDirection.parse(dirString);

        // Warns only for a non-blank value that failed to parse: "up" warns, while a missing or
        // blank value silently means player-look.
        if (dirString != null && !dirString.isBlank() && direction == null) {
            plugin.getLogger().warning("Pad '" + regionName + "': unknown direction '"
                    + dirString + "' – falling back to player look direction.");
        }

        return new LaunchPad(regionName, verticalPower, horizontalPower, direction);
    }
}

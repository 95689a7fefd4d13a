package mimebex.easyJump;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

/**
 * Launches a player once each time they step into a WorldGuard region that has a configured pad.
 */
public class LaunchListener implements Listener {

    private final EasyJump     plugin;
    private final ConfigManager configManager;

    // Tracks which jump-pad region IDs each player is currently standing inside.
    // Prevents a launch from repeating every tick while the player hovers in a pad.
    private final Map<UUID, Set<String>> playerPadRegions = new HashMap<>();

    public LaunchListener(EasyJump plugin, ConfigManager configManager) {
        this.plugin        = plugin;
        this.configManager = configManager;
    }

    // ── Event handler ─────────────────────────────────────────────────────────

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerMove(PlayerMoveEvent event) {
        // Only process when the player crosses a block boundary
        if (!event.hasChangedBlock()) return;

        Player player = event.getPlayer();

        RegionContainer container = WorldGuard.getInstance()
                .getPlatform()
                .getRegionContainer();
        // In worlds without a region manager the snapshot is left untouched.
        RegionManager regionManager = container.get(BukkitAdapter.adapt(player.getWorld()));
        if (regionManager == null) return;

        // Use the destination block, since the launch happens on entering it.
        BlockVector3 pos = BlockVector3.at(
                event.getTo().getBlockX(),
                event.getTo().getBlockY(),
                event.getTo().getBlockZ());

        // ── Build the set of jump-pad regions the player is currently inside ──
        Set<String> currentPadRegions = new HashSet<>();
        for (ProtectedRegion region : regionManager.getApplicableRegions(pos)) {
            // Lowercase the id to match both the registry keys and the stored snapshot.
            String id = region.getId().toLowerCase();
            // Only pad regions are recorded, so unrelated regions don't affect re-entry detection.
            if (configManager.getPad(id) != null) {
                currentPadRegions.add(id);
            }
        }

        // Only act on regions the player has *newly entered* this tick
        Set<String> previousPadRegions =
                playerPadRegions.getOrDefault(player.getUniqueId(), Collections.emptySet());

        for (String regionId : currentPadRegions) {
            // Stepping from one pad into an overlapping second pad still launches, because the
            // second one is new.
            if (previousPadRegions.contains(regionId)) continue; // already inside – skip

            LaunchPad pad = configManager.getPad(regionId);
            if (pad != null) {
                launchPlayer(player, pad);
                // If several pads are entered at once, only one fires, and which one depends on
                // HashSet order. The others are still stored in the snapshot, so they won't fire
                // on the next block either.
                break; // one launch per entry tick is enough
            }
        }

        // Persist the updated snapshot for this player
        playerPadRegions.put(player.getUniqueId(), currentPadRegions);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Clean up memory when a player disconnects
        UUID uuid = event.getPlayer().getUniqueId();
        // A rejoining player starts with no snapshot, so stepping inside a pad launches them on
        // their first block change.
        playerPadRegions.remove(uuid);
    }

    // ── Launch logic ──────────────────────────────────────────────────────────

    /**
     * Applies velocity to {@code player} according to the settings of {@code pad}.
     *
     * <p>Horizontal direction is determined in priority order:
     * <ol>
     *   <li>A fixed cardinal direction set on the pad (from the {@code direction} config key).</li>
     *   <li>The player's current yaw at the moment of entry (fallback when no direction is set).</li>
     * </ol>
     *
     * <p>The vertical component always comes from {@code pad.getVerticalPower()}.
     */
    private void launchPlayer(Player player, LaunchPad pad) {
        // Pitch is ignored, so horizontal speed always equals horizontalPower. For example, yaw
        // 45° with power 1.5 gives vx ≈ −1.06 and vz ≈ 1.06.
        double vx, vz;

        if (pad.getDirection() != null) {
            // ── Fixed cardinal direction ──────────────────────────────────────
            double[] unit = pad.getDirection().toUnitVector();
            vx = unit[0] * pad.getHorizontalPower();
            vz = unit[1] * pad.getHorizontalPower();
        } else {
            // ── Player look direction ─────────────────────────────────────────
            // Minecraft yaw → unit vector on the XZ plane:
            //   yaw 0°   → south  (+Z)
            //   yaw 90°  → west   (−X)
            //   yaw 180° → north  (−Z)
            //   yaw 270° → east   (+X)
            double yawRad = Math.toRadians(player.getLocation().getYaw());
            vx = -Math.sin(yawRad) * pad.getHorizontalPower();
            vz =  Math.cos(yawRad) * pad.getHorizontalPower();
        }

        // This replaces the player's current velocity rather than adding to it, so prior momentum
        // is lost.
        player.setVelocity(new Vector(vx, pad.getVerticalPower(), vz));
    }
}

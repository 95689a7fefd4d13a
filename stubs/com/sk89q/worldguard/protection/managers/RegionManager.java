// Stand-in for WorldGuard's RegionManager: one world's regions.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionManager {

    private final Map<String, ProtectedRegion> regions = new HashMap<>();

    /** Adds a region, replacing one with the same id; ids are case-insensitive. */
    public void addRegion(ProtectedRegion region) { regions.put(region.getId().toLowerCase(), region); }

    /** The regions that hold the block at {@code position}. */
    public List<ProtectedRegion> getApplicableRegions(BlockVector3 position) {
        // A plain list here; WorldGuard returns an ApplicableRegionSet.
        return regions.values().stream().filter(region -> region.contains(position)).toList();
    }
}

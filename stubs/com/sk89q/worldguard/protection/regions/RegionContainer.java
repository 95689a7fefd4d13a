// Stand-in for WorldGuard's RegionContainer.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

public class RegionContainer {

    private final Map<World, RegionManager> managers = new HashMap<>();

    /**
     * Never null; WorldGuard's can return null.
     */
    public RegionManager get(World world) { return managers.computeIfAbsent(world, w -> new RegionManager()); }
}

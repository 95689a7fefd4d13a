// Stand-in for WorldGuard 7's entry point.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.regions.RegionContainer;

public final class WorldGuard {

    private static final WorldGuard INSTANCE = new WorldGuard();

    private final Platform platform = new Platform(new RegionContainer());

    public static WorldGuard getInstance() { return INSTANCE; }
    public Platform getPlatform()          { return platform; }

    /** The server platform that WorldGuard runs on. */
    public record Platform(RegionContainer getRegionContainer) {
    }
}

// Stand-in for WorldGuard's ProtectedRegion: a cuboid, both corners inclusive.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

/**
 * Accepts any id; WorldGuard rejects ids with invalid characters.
 */
public record ProtectedRegion(String getId, BlockVector3 corner1, BlockVector3 corner2) {

    public boolean contains(BlockVector3 p) {
        return between(p.x(), corner1.x(), corner2.x())
            && between(p.y(), corner1.y(), corner2.y())
            && between(p.z(), corner1.z(), corner2.z());
    }

    private static boolean between(int v, int a, int b) { return v >= Math.min(a, b) && v <= Math.max(a, b); }
}

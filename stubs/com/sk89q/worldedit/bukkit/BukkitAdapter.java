// Stand-in for WorldEdit's BukkitAdapter; the stand-in's regions are kept by Bukkit world.
package com.sk89q.worldedit.bukkit;

import org.bukkit.World;

public final class BukkitAdapter {

    /**
     * Returns its argument; WorldEdit's adapt wraps it in a WorldEdit World.
     */
    public static World adapt(World world) { return world; }
}

// Stand-in for Bukkit's Player, in offline mode.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Player {

    private final String      name;
    private final World       world;
    private final PrintStream out;
    private Location          location;

    public Player(String name, World world, Location location, PrintStream out) {
        this.name     = name;
        this.world    = world;
        this.location = location;
        this.out      = out;
    }

    /** As in offline mode: the same name gives the same UUID. */
    public UUID getUniqueId()             { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public World getWorld()               { return world; }
    public Location getLocation()         { return location; }
    public void teleport(Location target) { location = target; }

    /**
     * Only prints the vector; Bukkit's setVelocity changes the player's motion.
     */
    public void setVelocity(Vector velocity) {
        out.println(name + " launched with velocity " + velocity);
    }
}

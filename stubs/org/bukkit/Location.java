// Stand-in for Bukkit's Location.
package org.bukkit;

public record Location(double x, double y, double z, float getYaw) {

    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
}

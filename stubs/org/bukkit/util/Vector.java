// Stand-in for Bukkit's Vector, printed rounded to three places.
package org.bukkit.util;

public record Vector(double x, double y, double z) {

    @Override
    public String toString() {
        return "(" + round(x) + ", " + round(y) + ", " + round(z) + ")";
    }

    private static double round(double v) { return Math.round(v * 1000) / 1000.0; }
}

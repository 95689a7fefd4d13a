package mimebex.easyJump;

/**
 * Represents a single jump-pad region loaded from config.yml.
 *
 * <p>If {@link #getDirection()} returns a non-null value the player is always
 * thrown in that fixed horizontal direction (set via the {@code direction}
 * config key). When it is {@code null} the plugin falls back to the player's view
 * direction at the moment of entry.
 */
public class LaunchPad {

    // ── Direction enum ────────────────────────────────────────────────────────

    public enum CardinalDirection {
        NORTH, EAST, SOUTH, WEST;

        /**
         * Unit-vector components [xFactor, zFactor] for this direction.
         *
         * <pre>
         * NORTH → (0, −1)   EAST → (+1,  0)
         * SOUTH → (0, +1)   WEST → (−1,  0)
         * </pre>
         */
        public double[] toUnitVector() {
            // Z grows toward south, so NORTH is −Z. This matches the yaw mapping in
            // LaunchListener.
            return switch (this) {
                // Each call returns a new array, so callers may modify it.
                case NORTH -> new double[]{ 0, -1 };
                case EAST  -> new double[]{ 1,  0 };
                case SOUTH -> new double[]{ 0,  1 };
                case WEST  -> new double[]{-1,  0 };
            };
        }

        /**
         * Parses a case-insensitive direction string.
         *
         * @param s the raw string, e.g. {@code "north"}, {@code "SOUTH"}
         * @return the matching {@link CardinalDirection}, or {@code null}
         *         if {@code s} is {@code null} or not a valid direction.
         */
        public static CardinalDirection parse(String s) {
            if (s == null) return null;
            // For example, " North " parses to NORTH, while "N" and "" give null.
            return switch (s.trim().toUpperCase()) {
                case "NORTH" -> NORTH;
                case "EAST"  -> EAST;
                case "SOUTH" -> SOUTH;
                case "WEST"  -> WEST;
                default      -> null;
            };
        }
    }

    // ── Fields ────────────────────────────────────────────────────────────────

    private final String            regionName;
    /**
     * No range checks are applied. A negative vertical value pushes down, a negative horizontal
     * value reverses the direction, and 0 horizontal launches straight up.
     */
    private final double            verticalPower;
    private final double            horizontalPower;

    /**
     * Fixed cardinal direction, or {@code null} when the player's view direction
     * should be used instead (i.e. the pad has no valid {@code direction} entry).
     */
    private final CardinalDirection direction;

    // ── Constructor ───────────────────────────────────────────────────────────

    public LaunchPad(String regionName,
                     double verticalPower,
                     double horizontalPower,
                     CardinalDirection direction) {

        // regionName keeps its config casing, while the registry key is the lowercased form.
        this.regionName      = regionName;
        this.verticalPower   = verticalPower;
        this.horizontalPower = horizontalPower;
        // null is allowed and means the player's look direction is used.
        this.direction       = direction;
    }

    // ── Getters ───────────────────────────────────────────────────────────────

    /** Name of the WorldGuard region this pad is attached to, as written in config.yml. */
    public String getRegionName()         { return regionName; }

    /** Vertical velocity (Y component) applied on launch. Positive = upward. */
    public double getVerticalPower()      { return verticalPower; }

    /** Horizontal speed (XZ magnitude) applied on launch. */
    public double getHorizontalPower()    { return horizontalPower; }

    /**
     * The fixed flight direction, or {@code null} if the player's view direction
     * should be used at the time of entry.
     */
    public CardinalDirection getDirection() { return direction; }
}

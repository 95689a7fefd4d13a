// Stand-in for Bukkit's PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public record PlayerMoveEvent(Player getPlayer, Location getFrom, Location getTo) {

    /** True when from and to lie in different blocks. */
    public boolean hasChangedBlock() {
        return getFrom.getBlockX() != getTo.getBlockX()
            || getFrom.getBlockY() != getTo.getBlockY()
            || getFrom.getBlockZ() != getTo.getBlockZ();
    }
}

// Stand-in for Bukkit's EventPriority; the stand-in server keeps no order.
package org.bukkit.event;

/**
 * Bukkit also has LOWEST, LOW, HIGH and HIGHEST.
 */
public enum EventPriority { NORMAL, MONITOR }

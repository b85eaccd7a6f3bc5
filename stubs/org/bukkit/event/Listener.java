package org.bukkit.event;

/** Stand-in for Bukkit's mark of an event listener. */
public interface Listener {
}

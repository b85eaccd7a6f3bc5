package org.bukkit;

/** Stand-in for Bukkit's static access to the server, which sets itself here. */
public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Returns the server, not a BukkitScheduler as in Bukkit.
	 */
	public static Server getScheduler() {
		return server;
	}
}

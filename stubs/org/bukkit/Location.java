package org.bukkit;

/** Stand-in for a Bukkit location: here only its world. */
public class Location {
	private final World world;

	public Location(World world) {
		this.world = world;
	}

	public World getWorld() {
		return this.world;
	}
}

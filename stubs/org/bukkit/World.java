package org.bukkit;

/** Stand-in for a Minecraft world: a name and its spawn. */
public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public Location getSpawnLocation() {
		return new Location(this);
	}
}

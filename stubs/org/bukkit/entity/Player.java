package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for an online player: in a world, with the permissions granted to him. */
public class Player extends CommandSender implements OfflinePlayer {
	public final Set<String> permissions = new HashSet<>();
	private final String name;
	private World world;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return this.name;
	}

	public World getWorld() {
		return this.world;
	}

	public void teleport(Location location) {
		this.world = location.getWorld();
	}

	public void sendMessage(String message) {
		super.sendMessage("[" + this.name + "] " + message);
	}

	/**
	 * Only names granted by perm count here; Bukkit also applies operator status and permission
	 * defaults.
	 */
	public boolean hasPermission(String name) {
		return this.permissions.contains(name);
	}
}

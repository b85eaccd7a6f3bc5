package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's plugin base class, set up by the server from plugin.yml. */
public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private String name;
	private FileConfiguration config;

	public void init(Server server, Map<String, Object> description, File plugins) throws IOException {
		this.server = server;
		this.name = (String) description.get("name");
		this.config = new FileConfiguration(new File(plugins, this.name + "/config.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> this.commands.put(name, new Command(name, command.get("usage"))));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public Server getServer() {
		return this.server;
	}

	public Logger getLogger() {
		return Logger.getLogger(this.name);
	}

	public Command getCommand(String name) {
		return this.commands.get(name);
	}

	public FileConfiguration getConfig() {
		return this.config;
	}

	public void saveConfig() {
		try {
			this.config.save();
		} catch (IOException e) {
			// A failed save throws here, unlike Bukkit, which logs the error and goes on.
			throw new UncheckedIOException(e);
		}
	}
}

/*
 * Entry point: on enable it makes the first loaded world the default home, copies the defaults
 * into the config, and binds homeflag, sethome and gohome to their executors. It also registers a
 * separate Action instance for join events. On disable it writes the config to disk, so command
 * changes are saved only then.
 */
package de.lannetia.minecraft.bukkit.HomeWorlds;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main plugin class
 * 
 */
public class HomeWorlds extends JavaPlugin {
	/** The plugin version */
	public static final String VERSION = "0.1";
	
	Logger log;
	
	/**
	 * Set up config defaults, register commands, inform the user
	 */
	public void onEnable() {
		this.log = this.getLogger();
		
		getConfig().addDefault("default.home", Bukkit.getServer().getWorlds().get(0).getName());
		getConfig().options().copyDefaults(true);
		
		getCommand("homeflag").setExecutor(new Flags(this));
		getCommand("sethome").setExecutor(new Home(this));
		getCommand("gohome").setExecutor(new Action(this));
		
		getServer().getPluginManager().registerEvents(new Action(this), this);
		
		log.info("HomeWorlds v" + VERSION + " enabled.");
		log.info("Copyright 2012 Alex Sample <author@mail.example>");
		log.info("Distributed under the Simplified BSD License.");
	}
	
	/**
	 * Save config, inform the user
	 */
	public void onDisable() {
		saveConfig();
		log.info("HomeWorlds v" + VERSION + " disabled.");
		log.info("Please consider donating if you like this plugin ;)!");
	}
}

/*
 * Records a player's home world name under players.<name>.home in the config, where Action looks
 * it up when sending players home. With no arguments it uses the sender and their current world.
 * One argument names an online player and uses that player's current world, and a second argument
 * names the world, which must be loaded. Player senders need homeworlds.own.set or
 * homeworlds.others.set, while console senders skip the check.
 */
package de.lannetia.minecraft.bukkit.HomeWorlds;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The sethome action executor.
 *
 */
public class Home implements CommandExecutor {
	private HomeWorlds plugin;
	
	/**
	 * The constructor.
	 * 
	 * @param plugin The plugin's main class
	 */
	public Home(HomeWorlds plugin) {
		this.plugin = plugin;
	}
	
	/*
	 * Handles the sethome command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		Player player;
		World world;
		if (args.length == 0) {
			if (sender instanceof Player) {
				player = (Player) sender;
				world = player.getWorld();
			} else {
				sender.sendMessage("You must either be a palyer or provide a player name!");
				return false;
			}
		} else {
			player = Bukkit.getServer().getPlayer(args[0]);
			if (player == null) {
				sender.sendMessage(args[0] + " is not online!");
				return true;
			}
			if (args.length == 1)
				world = player.getWorld();
			else {
				world = Bukkit.getServer().getWorld(args[1]);
				if (world == null) {
					sender.sendMessage("World " + args[1] + " does not exist!");
					return true;
				}
			}
		}
		
		if (sender instanceof Player) {
			String category;
			if (sender == player)
				category = "own";
			else
				category = "others";
			if (!sender.hasPermission("homeworlds." + category + ".set")) {
				sender.sendMessage("You need the homeworlds." + category + ".set permission to do this.");
				return true;
			}
		}
		
		// Only the in-memory config changes here; it reaches disk when the plugin saves on
		// disable.
		plugin.getConfig().set("players." + player.getName() + ".home", world.getName());
		sender.sendMessage("The home world for player " + player.getName() + " has been set to " + world.getName() + ".");
		
		return true;
	}
}

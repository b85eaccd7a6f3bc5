package de.lannetia.minecraft.bukkit.HomeWorlds;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * The go home action executor.
 *
 */
public class Action implements CommandExecutor, Listener {
	private HomeWorlds plugin;

	/**
	 * The constructor.
	 * 
	 * @param plugin The plugin's main class
	 */
	public Action(HomeWorlds plugin) {
		this.plugin = plugin;
	}

	/**
	 * Listen for PlayerJoinEvent and send players home on join if they
	 * want to.
	 * 
	 * @param event The join event
	 */
	@EventHandler
	public void onJoin(final PlayerJoinEvent event) {
		// The player's own login flag wins, then default.flags.login; if neither is set,
		// getBoolean yields false and nobody is sent home.
		Boolean mustsendhome = plugin.getConfig().getBoolean("players." + event.getPlayer().getName() + ".flags.login",
		                                                     plugin.getConfig().getBoolean("default.flags.login"));
		// The teleport runs on the main thread 10 ticks after the join, not inside the join
		// handler itself.
		if (mustsendhome)
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new SendHomeRunnable(this, event.getPlayer()), 10L);
	}

	/**
	 * Actually move a player home
	 * 
	 * Check for the player's home world and move him if necessary. Output
	 * status messages.
	 * 
	 * @param sender The sender for status messages
	 * @param player The player to move
	 * @return always true
	 */
	public boolean sendHome(CommandSender sender, Player player) {
		// get the world to move the player to
		// the final default is the main world
		World world = Bukkit.getServer().getWorld(plugin.getConfig().getString("players." + player.getName() + ".home",
		                                                                       plugin.getConfig().getString("default.home")));
		// getWorld returns null when the configured name is not a loaded world, for example after
		// a world was removed.
		if (world == null)
			world = Bukkit.getServer().getWorlds().get(0);

		// Worlds are compared by reference, so a player already home only triggers a status
		// message and is not teleported.
		if (world != player.getWorld()) {
			player.teleport(world.getSpawnLocation());
			sender.sendMessage("Player " + player.getName() + " has been moved to home world " + world.getName() + ".");
			player.sendMessage("You have been moved to your home world " + world.getName() + "!");
		} else {
			sender.sendMessage("Player " + player.getName() + " already is in home world " + world.getName() + ".");
		}

		return true;
	}

	/*
	 * Send a player home, reporting status to the console.
	 */
	public boolean sendHome(Player player) {
		// Used by the delayed login task, which has no command sender, so status messages go to
		// the console.
		return sendHome(Bukkit.getServer().getConsoleSender(), player);
	}

	/*
	 * Handles the gohome command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player;
		if (args.length > 0) {
			player = Bukkit.getServer().getPlayer(args[0]);
			if (player == null) {
				sender.sendMessage("Player " + args[0] + " is not online!");
				return true;
			}
		} else {
			if (sender instanceof Player)
				player = (Player) sender;
			else {
				sender.sendMessage("You must either be a palyer or provide a player name!");
				// Returning false makes Bukkit print the command's usage; the offline-player case
				// above returns true to avoid that.
				return false;
			}
		}

		return sendHome(sender, player);
	}
}

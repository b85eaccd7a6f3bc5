/*
 * Lists the known per-player flags or sets one to a boolean in the plugin config under
 * players.<name>.flags.<flag>, which Action reads on join. With two arguments the sender's own
 * flag is set; with three or more, the first argument names the player. The flag and value are
 * always the last two arguments. Player senders need homeworlds.own or homeworlds.others
 * .setflag.<flag>, while console senders skip that check.
 */
package de.lannetia.minecraft.bukkit.HomeWorlds;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The flags command executor
 *
 */
public class Flags implements CommandExecutor {
	private HomeWorlds plugin;
	
	public static final String[] FLAGS = {"login"};
	
	/**
	 * The constructor prepares the flags for lookup.
	 */
	public Flags(HomeWorlds plugin) {
		// binarySearch below needs the shared static array to be sorted; sorting it again on a
		// later construction changes nothing.
		Arrays.sort(Flags.FLAGS);
		this.plugin = plugin;
	}
	
	/*
	 * Handles the homeflag command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false makes Bukkit show the usage; e.g. "homeflag login" fails, "homeflag
		// list" passes.
		if ((args.length < 1) || !((args[0].equalsIgnoreCase("list")) || (args.length >= 2)))
			return false;
		else if (args[0].equalsIgnoreCase("list")) {
			sender.sendMessage(Flags.FLAGS);
			return true;
		}
		
		OfflinePlayer player;
		if (args.length == 2) {
			if (sender instanceof Player)
				player = (Player) sender;
			else {
				sender.sendMessage("You must either be a player or provide a player name!");
				return false;
			}
		} else {
			player = Bukkit.getServer().getOfflinePlayer(args[0]);
			if (player == null) {
				sender.sendMessage(args[0] + " does not exist!");
				return true;
			}
		}
		
		String flag = args[args.length - 2].toLowerCase();
		if (Arrays.binarySearch(Flags.FLAGS, flag) < 0) {
			sender.sendMessage(flag + " is not a valid flag.");
			return true;
		}
		
		// parseBoolean yields true only for a case-insensitive "true", so "yes" stores false.
		Boolean value = Boolean.parseBoolean(args[args.length - 1]);
		
		if (sender instanceof Player) {
			String category;
			if (sender == player)
				category = "own";
			else
				category = "others";
			if (!sender.hasPermission("homeworlds." + category + ".setflag." + flag)) {
				sender.sendMessage("You need the homeworlds." + category + ".setflag." + flag + " permission to do this.");
				return true;
			}
		}
		
		plugin.getConfig().set("players." + player.getName() + ".flags." + flag, value);
		sender.sendMessage("Flag " + flag + " has been set to " + value + " for player " + player.getName() + ".");
		
		return true;
	}
}

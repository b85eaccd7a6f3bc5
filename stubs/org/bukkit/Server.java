package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Minecraft server: worlds, players and the plugin, driven by console lines. */
public class Server {
	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final CommandSender console = new CommandSender();
	private final JavaPlugin plugin;

	public Server(File plugins, String... worlds) throws Exception {
		for (String name : worlds)
			this.worlds.add(new World(name));
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		this.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		this.plugin.init(this, description, plugins);
		this.plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args.length > 0 ? args : new String[] {"world", "world_nether", "world_the_end"});
		Scanner in = new Scanner(System.in);
		String line = "";
		while (!line.equals("stop"))
			server.handle(line = in.hasNextLine() ? in.nextLine() : "stop");
	}

	public void handle(String line) throws Exception {
		String[] words = line.trim().split(" +");
		int first = words[0].equals("as") ? 2 : 0;
		CommandSender sender = first == 0 ? this.console : getPlayer(words[1]);
		Command command = this.plugin.getCommand(words[first]);
		if (words[0].equals("stop"))
			this.plugin.onDisable();
		else if (words[0].equals("perm"))
			getPlayer(words[1]).permissions.add(words[2]);
		else if (words[0].equals("join")) {
			Player player = new Player(words[1], words.length > 2 ? getWorld(words[2]) : this.worlds.get(0));
			this.players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player);
			for (Listener listener : this.listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class)
						method.invoke(listener, event);
		} else if (command == null)
			sender.sendMessage("Unknown command");
		else
			command.execute(sender, Arrays.copyOfRange(words, first + 1, words.length));
		while (!this.tasks.isEmpty())
			this.tasks.remove(0).run();
	}

	public World getWorld(String name) {
		for (World world : this.worlds)
			if (world.getName().equals(name))
				return world;
		return null;
	}

	public List<World> getWorlds() {
		return this.worlds;
	}

	public Player getPlayer(String name) {
		return this.players.get(name);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : () -> name;
	}

	public CommandSender getConsoleSender() {
		return this.console;
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listeners.add(listener);
	}

	public Server getScheduler() {
		return this;
	}

	/**
	 * The delay is ignored in this stub and the task runs once the current console line is
	 * handled, unlike Bukkit, which waits that many server ticks and returns a task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		this.tasks.add(task);
	}
}

package org.bukkit.command;

/** Stand-in for a plugin's command: its name, its usage from plugin.yml and its executor. */
public class Command {
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String[] args) {
		// Unlike Bukkit, this checks no command permission before the executor.
		if (!this.executor.onCommand(sender, this, this.name, args))
			sender.sendMessage(this.usage.replace("<command>", this.name));
	}
}

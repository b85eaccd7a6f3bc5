package org.bukkit.command;

/** Stand-in for Bukkit's command sender; as it stands, the server console. */
public class CommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void sendMessage(String[] messages) {
		for (String message : messages)
			sendMessage(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}
}

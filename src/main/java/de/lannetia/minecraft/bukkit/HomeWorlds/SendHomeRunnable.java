/*
 * Defers Action.sendHome for one player, reporting to the console, so the join handler can run it
 * later.
 */
package de.lannetia.minecraft.bukkit.HomeWorlds;

import org.bukkit.entity.Player;

public class SendHomeRunnable implements Runnable {
	private Action action;
	private Player player;
	
	public SendHomeRunnable(Action action, Player player) {
		this.action = action;
		this.player = player;
	}
	
	@Override
	public void run() {
		action.sendHome(player);
	}
}

// Stand-in for the server API: the console or a player, op or not; messages are kept and printed.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final boolean op;
	
	public CommandSender(boolean op) {
		this.op = op;
	}
	
	public boolean isOp() {
		return op;
	}
	
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("message: " + message);
	}
}

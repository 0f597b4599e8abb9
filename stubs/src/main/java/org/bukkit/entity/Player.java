// Stand-in for the server API: a player standing at a location, with an inventory.
package org.bukkit.entity;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	
	public Player(boolean op, Location location) {
		super(op);
		this.location = location;
	}
	
	public Chunk getChunk() {
		return location.getChunk();
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
}

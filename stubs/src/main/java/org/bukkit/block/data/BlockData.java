// Stand-in for the server API: a block's state as the game writes it.
package org.bukkit.block.data;

public interface BlockData {
	String getAsString();
}

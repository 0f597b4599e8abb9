// Stand-in for the server API: colours as the game's colour codes.
package org.bukkit;

public enum ChatColor {
	RED, LIGHT_PURPLE;
	
	@Override
	public String toString() {
		return this == RED ? "\u00a7c" : "\u00a7d";
	}
}

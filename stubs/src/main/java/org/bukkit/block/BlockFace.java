// Stand-in for the server API: the six faces of a block with their directions.
package org.bukkit.block;

import org.bukkit.util.Vector;

public enum BlockFace {
	NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);
	
	private final Vector direction;
	
	BlockFace(int x, int y, int z) {
		direction = new Vector(x, y, z);
	}
	
	public Vector getDirection() {
		return direction;
	}
}

// Stand-in for the server API: a point in a world, in 16 x 16 chunks.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World getWorld, double getX, double getY, double getZ) {
	public Chunk getChunk() {
		return getWorld.getChunkAt(Math.floorDiv((int) getX, 16), Math.floorDiv((int) getZ, 16));
	}
	
	public Location add(Vector vector) {
		return new Location(getWorld, getX + vector.getX(), getY + vector.getY(), getZ + vector.getZ());
	}
	
	@Override
	public String toString() {
		return (int) getX + "," + (int) getY + "," + (int) getZ;
	}
}

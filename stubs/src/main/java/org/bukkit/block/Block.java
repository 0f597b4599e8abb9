// Stand-in for the server API: a block of the world with a type and, for a rod, a facing.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class Block {
	public BlockFace facing;
	private Material type = Material.AIR;
	private final World world;
	private final int x, y, z;
	
	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public Material getType() {
		return type;
	}
	
	public void setType(Material type) {
		this.type = type;
	}
	
	public BlockData getBlockData() {
		return () -> ("minecraft:" + type + (facing == null ? "" : "[facing=" + facing + "]")).toLowerCase();
	}
	
	public World getWorld() {
		return world;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getZ() {
		return z;
	}
	
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
	
	public Chunk getChunk() {
		return getLocation().getChunk();
	}
	
	// With the silk-touch tool a block drops itself; air, water and bedrock drop nothing.
	public List<ItemStack> getDrops(ItemStack tool) {
		return List.of(Material.AIR, Material.WATER, Material.BEDROCK).contains(type) ? List.of() : List.of(new ItemStack(type));
	}
	
	public void breakNaturally(ItemStack tool) {
		getDrops(tool).forEach(drop -> world.dropItem(getLocation(), drop));
		type = Material.AIR;
	}
}

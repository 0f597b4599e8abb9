// Stand-in for the server API: an in-memory world of blocks, chunks and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;

public class World {
	public final List<Item> dropped = new ArrayList<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Map<List<Integer>, Chunk> chunks = new HashMap<>();
	
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), position -> new Block(this, x, y, z));
	}
	
	public Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent(List.of(x, z), position -> new Chunk(new PersistentDataContainer()));
	}
	
	/**
	 * Only records the drop; Bukkit's dropItem spawns an item entity and returns it.
	 */
	public void dropItem(Location location, ItemStack item) {
		dropped.add(new Item(location, item));
	}
}

// Stand-in for the server API: the server drops the block's items unless this is turned off.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent {
	public boolean dropItems = true;
	private final Block block;
	
	public BlockBreakEvent(Block block) {
		this.block = block;
	}
	
	public Block getBlock() {
		return block;
	}
	
	public void setDropItems(boolean dropItems) {
		this.dropItems = dropItems;
	}
}

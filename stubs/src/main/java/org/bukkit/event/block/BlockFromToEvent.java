// Stand-in for the server API: liquid flows into the block unless this is cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockFromToEvent {
	public boolean cancelled;
	private final Block toBlock;
	
	public BlockFromToEvent(Block toBlock) {
		this.toBlock = toBlock;
	}
	
	public Block getToBlock() {
		return toBlock;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

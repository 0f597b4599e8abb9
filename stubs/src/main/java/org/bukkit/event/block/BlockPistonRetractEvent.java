// Stand-in for the server API: the blocks a piston is about to move one step in a direction.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public record BlockPistonRetractEvent(List<Block> getBlocks, BlockFace getDirection) {
}

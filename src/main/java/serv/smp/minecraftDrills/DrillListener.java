/*
 * Tracks drills, which are end rods placed from the tagged drill item, by storing their block
 * positions in each chunk's persistent data as a string like "3,64,-2/10,70,5". Placing a drill
 * appends its position through setDrill. Breaking one removes the position and drops the drill
 * item. Piston moves shift the position through updateDrillPosition. When a piston pushes a drill
 * the way it faces, the block two ahead is first mined with MinecraftDrills.drill_tool. isDrill is
 * the shared lookup the handlers call before treating an end rod as a drill.
 */
package serv.smp.minecraftDrills;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class DrillListener implements Listener {
	@EventHandler
	public void onPistonExtend(BlockPistonExtendEvent event) {
		List<Block> blocks = event.getBlocks();
		for (Block block : blocks) {
			// The chunk check lets plain end rods in chunks that never held a drill skip the
			// parsing in isDrill.
			if (block.getType() == Material.END_ROD && block.getChunk().getPersistentDataContainer().has(MinecraftDrills.key, PersistentDataType.STRING) && isDrill(block.getLocation())) {
				// The rod only mines when it is pushed the way it points, which is found by
				// looking for the direction name in its block data string. The event lists
				// positions from before the push, so the target is two blocks ahead: one for the
				// rod's new spot and one for the block in front of it.
				switch (event.getDirection().name()) {
					case "NORTH":
						// A block that yields no drops with the silk-touch tool, such as air, is
						// left in place.
						if (block.getBlockData().getAsString().contains("north") && !block.getWorld().getBlockAt(block.getX(), block.getY(), block.getZ() - 2).getDrops(MinecraftDrills.drill_tool).isEmpty()) {
							block.getWorld().getBlockAt(block.getX(), block.getY(), block.getZ() - 2).breakNaturally(MinecraftDrills.drill_tool);
						}
						break;
					case "SOUTH":
						if (block.getBlockData().getAsString().contains("south") && !block.getWorld().getBlockAt(block.getX(), block.getY(), block.getZ() + 2).getDrops(MinecraftDrills.drill_tool).isEmpty()) {
							block.getWorld().getBlockAt(block.getX(), block.getY(), block.getZ() + 2).breakNaturally(MinecraftDrills.drill_tool);
						}
						break;
					case "WEST":
						if (block.getBlockData().getAsString().contains("west") && !block.getWorld().getBlockAt(block.getX() - 2, block.getY(), block.getZ()).getDrops(MinecraftDrills.drill_tool).isEmpty()) {
							block.getWorld().getBlockAt(block.getX() - 2, block.getY(), block.getZ()).breakNaturally(MinecraftDrills.drill_tool);
						}
						break;
					case "EAST":
						if (block.getBlockData().getAsString().contains("east") && !block.getWorld().getBlockAt(block.getX() + 2, block.getY(), block.getZ()).getDrops(MinecraftDrills.drill_tool).isEmpty()) {
							block.getWorld().getBlockAt(block.getX() + 2, block.getY(), block.getZ()).breakNaturally(MinecraftDrills.drill_tool);
						}
						break;
					case "UP":
						if (block.getBlockData().getAsString().contains("up") && !block.getWorld().getBlockAt(block.getX(), block.getY() + 2, block.getZ()).getDrops(MinecraftDrills.drill_tool).isEmpty()) {
							block.getWorld().getBlockAt(block.getX(), block.getY() + 2, block.getZ()).breakNaturally(MinecraftDrills.drill_tool);
						}
						break;
					case "DOWN":
						if (block.getBlockData().getAsString().contains("down") && !block.getWorld().getBlockAt(block.getX(), block.getY() - 2, block.getZ()).getDrops(MinecraftDrills.drill_tool).isEmpty()) {
							block.getWorld().getBlockAt(block.getX(), block.getY() - 2, block.getZ()).breakNaturally(MinecraftDrills.drill_tool);
						}
						break;
				}
				// This runs for every tracked rod in the list, whatever its facing. getLocation
				// returns a new Location, so add moves only this copy, one block along the push.
				updateDrillPosition(block.getLocation(), block.getLocation().add(event.getDirection().getDirection()));
			}
		}
	}
	
	@EventHandler
	public void onPistonRetract(BlockPistonRetractEvent event) {
		List<Block> blocks = event.getBlocks();
		for (Block block : blocks) {
			// The record moves one block along the event's direction, as in onPistonExtend, but
			// nothing is mined.
			if (block.getType() == Material.END_ROD && block.getChunk().getPersistentDataContainer().has(MinecraftDrills.key, PersistentDataType.STRING) && isDrill(block.getLocation())) {
				updateDrillPosition(block.getLocation(), block.getLocation().add(event.getDirection().getDirection()));
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		ItemStack item = event.getItemInHand();
		// Only the tagged item counts, so plain end rods are placed untracked.
		if (item.getType() == Material.END_ROD && item.getPersistentDataContainer().has(MinecraftDrills.key, PersistentDataType.STRING)) {
			setDrill(event.getBlockPlaced().getLocation());
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		if (event.getBlock().getType() == Material.END_ROD && isDrill(event.getBlock().getLocation())) {
			// Vanilla drops are turned off so that breakDrill's drill item replaces the plain end
			// rod.
			event.setDropItems(false);
			breakDrill(event.getBlock().getLocation());
		}
	}
	
	@EventHandler
	public void onBlockFromTo(BlockFromToEvent event) {
		if (event.getToBlock().getType() == Material.END_ROD && isDrill(event.getToBlock().getLocation())) {
			// Cancelling keeps flowing liquid out of a tracked drill's block.
			event.setCancelled(true);
		}
	}
	
	/**
	 * removeDrill and setDrill each use the chunk of their own position, so a move across a chunk
	 * border takes the entry out of one chunk's list and adds it to the other's.
	 */
	private void updateDrillPosition(Location oldPos, Location newPos) {
		removeDrill(oldPos);
		setDrill(newPos);
	}
	
	private void breakDrill(Location location){
		removeDrill(location);
		location.getWorld().dropItem(location, MinecraftDrills.drill);
	}
	
	private void setDrill(Location location) {
		PersistentDataContainer chunk_data = location.getChunk().getPersistentDataContainer();
		// A missing or empty value starts the list with this position alone. Otherwise the
		// position is appended after a slash: "3,64,-2" plus (10,70,5) gives "3,64,-2/10,70,5".
		// Existing entries are not checked, so the same position can be stored twice.
		if (chunk_data.has(MinecraftDrills.key, PersistentDataType.STRING)) {
			if (chunk_data.get(MinecraftDrills.key, PersistentDataType.STRING).length() > 0) {
				String data = chunk_data.get(MinecraftDrills.key, PersistentDataType.STRING);
				data += "/" + locationToString(location);
				chunk_data.set(MinecraftDrills.key, PersistentDataType.STRING, data);
			} else {
				chunk_data.set(MinecraftDrills.key, PersistentDataType.STRING, locationToString(location));
			}
		} else {
			chunk_data.set(MinecraftDrills.key, PersistentDataType.STRING, locationToString(location));
		}
	}
	
	private void removeDrill(Location location) {
		String chunk_data = location.getChunk().getPersistentDataContainer().get(MinecraftDrills.key, PersistentDataType.STRING);
		String location_string = locationToString(location);
		// Exactly one entry equal to the position is removed, and the rest are joined again with
		// "/": removing "1,2,3" from "1,2,3/1,2,34/1,2,3" gives "1,2,34/1,2,3".
		List<String> entries = new ArrayList<>(Arrays.asList(chunk_data.split("/")));
		entries.remove(location_string);
		location.getChunk().getPersistentDataContainer().set(MinecraftDrills.key, PersistentDataType.STRING, String.join("/", entries));
	}
	
	private boolean isDrill(Location location) {
		String chunk_data = location.getChunk().getPersistentDataContainer().get(MinecraftDrills.key, PersistentDataType.STRING);
		// No stored value, or the empty value written by the clear command, means this chunk has
		// no drills.
		if (chunk_data == null || Objects.equals(chunk_data, "")) return false;
		String[] locations = chunk_data.split("/");
		for (String entry:locations) {
			// Each entry's three comma-separated parts are compared as integers with the
			// location's coordinates. Block locations hold whole numbers, so the comparison is
			// exact.
			String[] axis = entry.split(",");
			if ((location.getX() == Integer.parseInt(axis[0])) && (location.getY() == Integer.parseInt(axis[1])) && (location.getZ() == Integer.parseInt(axis[2]))) return true;
		}
		return false;
	}
	
	private String locationToString(Location location) {
		// Casting truncates toward zero, so the block location (-5.0, 64.0, 12.0) becomes
		// "-5,64,12", the same form isDrill parses back.
		return String.valueOf((int) location.getX()) + "," + String.valueOf((int) location.getY()) + "," + String.valueOf((int) location.getZ());
	}
}

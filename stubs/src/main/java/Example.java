// The example: plays the server and one op player, running each job once on the plug-in loaded from its jar.
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Example.class.getClassLoader()));
		System.out.println("commands: " + server.commands.keySet() + ", recipe: " + List.of(server.recipes.get(0).shape) + " " + server.recipes.get(0).ingredients + " -> " + server.recipes.get(0).result);
		Player op = new Player(true, new Location(server.world, 5, 64, 0));
		server.dispatch(op, "giveDrill");
		System.out.println("inventory: " + op.getInventory().contents);
		
		// The server places the Drill facing south, two blocks behind a stone block.
		Block rod = server.world.getBlockAt(5, 64, 1);
		rod.setType(Material.END_ROD);
		rod.facing = BlockFace.SOUTH;
		server.world.getBlockAt(5, 64, 3).setType(Material.STONE);
		server.callEvent(new BlockPlaceEvent(rod, op.getInventory().contents.get(0)));
		server.dispatch(op, "getChunkData");
		
		System.out.println("push south:");
		server.callEvent(new BlockPistonExtendEvent(List.of(rod), BlockFace.SOUTH));
		// Firing the event moves nothing, unlike a real server, which moves the blocks after a
		// piston event, so the example moves the rod itself.
		rod = move(rod, BlockFace.SOUTH);
		System.out.println("dropped: " + server.world.dropped);
		server.dispatch(op, "getChunkData");
		System.out.println("pull north:");
		server.callEvent(new BlockPistonRetractEvent(List.of(rod), BlockFace.NORTH));
		rod = move(rod, BlockFace.NORTH);
		server.dispatch(op, "getChunkData");
		
		BlockFromToEvent flow = new BlockFromToEvent(rod);
		server.callEvent(flow);
		System.out.println("water flows into the drill: " + !flow.cancelled);
		BlockBreakEvent broken = new BlockBreakEvent(rod);
		server.callEvent(broken);
		// A broken block also stays in place unless cleared here.
		rod.setType(Material.AIR);
		System.out.println("broken; server drops the end rod: " + broken.dropItems + ", dropped: " + server.world.dropped);
		server.dispatch(op, "clearChunkData");
		server.dispatch(op, "getChunkData");
	}
	
	// The server's part of a piston: the block moves one step.
	static Block move(Block block, BlockFace face) {
		Location to = block.getLocation().add(face.getDirection());
		Block moved = block.getWorld().getBlockAt((int) to.getX(), (int) to.getY(), (int) to.getZ());
		moved.setType(block.getType());
		moved.facing = block.facing;
		block.setType(Material.AIR);
		return moved;
	}
}

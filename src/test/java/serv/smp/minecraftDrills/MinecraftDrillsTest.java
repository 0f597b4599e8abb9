// Tests of the plug-in as loaded from plugin.yml on the server stand-in: enabling, the commands and the drill jobs.
package serv.smp.minecraftDrills;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

/**
 * Each test gets a new Server, which makes itself what Bukkit.getServer returns, and enable()
 * loads the plug-in into it, so registrations never carry over between tests. The helpers turn a
 * block into an end rod with a facing and fire BlockPlaceEvent for it, and data() reads each
 * chunk's string under MinecraftDrills.key. Tests drive the plug-in only through callEvent and
 * dispatch. They then check messages, items, blocks and those chunk strings, which join "x,y,z"
 * entries with "/".
 */
class MinecraftDrillsTest {
	Server server = new Server();
	World world = server.world;
	/**
	 * At x 5, z 0 the op stands in chunk (0, 0), the chunk that the chunk commands act on.
	 */
	Player op = new Player(true, new Location(world, 5, 64, 0));
	
	@BeforeEach
	void enable() throws Exception {
		// Runs after the fields are set, so the plug-in registers with this test's Server;
		// plugin.yml comes from the test class path.
		JavaPlugin.load(getClass().getClassLoader());
	}
	
	/**
	 * The block is already an end rod with its facing when the event fires; only inHand decides
	 * whether it counts as a drill.
	 */
	Block place(int x, int z, BlockFace facing, ItemStack inHand) throws Exception {
		Block block = world.getBlockAt(x, 64, z);
		block.setType(Material.END_ROD);
		block.facing = facing;
		server.callEvent(new BlockPlaceEvent(block, inHand));
		return block;
	}
	
	Block drill(int x, int z, BlockFace facing) throws Exception {
		return place(x, z, facing, MinecraftDrills.drill);
	}
	
	/**
	 * Null for a chunk never written, "" once emptied or cleared, else the entries in order, such
	 * as "5,64,1/6,64,1".
	 */
	String data(int chunkX, int chunkZ) {
		return world.getChunkAt(chunkX, chunkZ).getPersistentDataContainer().get(MinecraftDrills.key, PersistentDataType.STRING);
	}
	
	boolean isDrillItem(ItemStack item) {
		return item.getType() == Material.END_ROD && item.getPersistentDataContainer().has(MinecraftDrills.key, PersistentDataType.STRING);
	}
	
	@Test
	void enableRegistersTheListenerCommandsAndRecipe() {
		assertInstanceOf(DrillListener.class, server.listeners.get(0));
		// Registration lower-cases names and dispatch lower-cases labels, so "giveDrill" reaches
		// "givedrill".
		assertEquals(Set.of("clearchunkdata", "getchunkdata", "givedrill"), server.commands.keySet());
		ShapedRecipe recipe = server.recipes.get(0);
		assertEquals("minecraftdrills:drill", recipe.key.toString());
		assertArrayEquals(new String[] {"en"}, recipe.shape);
		assertEquals(Map.of('e', Material.END_ROD, 'n', Material.NETHERITE_PICKAXE), recipe.ingredients);
		assertTrue(isDrillItem(recipe.result));
		assertEquals(ChatColor.LIGHT_PURPLE + "Drill", recipe.result.getItemMeta().displayName);
		assertEquals(Map.of(Enchantment.SILK_TOUCH, 1), MinecraftDrills.drill_tool.getItemMeta().enchants);
	}
	
	@Test
	void giveDrillGivesAnOpPlayerTheDrill() {
		// dispatch returns the command's own result, which is false here although the item is
		// given.
		assertFalse(server.dispatch(op, "giveDrill"));
		assertTrue(isDrillItem(op.getInventory().contents.get(0)));
	}
	
	@Test
	void nonOpsAndTheConsoleGetNothing() {
		Player player = new Player(false, new Location(world, 5, 64, 0));
		CommandSender console = new CommandSender(true);
		for (String command : List.of("giveDrill", "getChunkData", "clearChunkData")) {
			assertFalse(server.dispatch(player, command));
			assertFalse(server.dispatch(console, command));
		}
		String refused = ChatColor.RED + "You do not have permission to call this command";
		// Three commands yield two refusals, so one turns the non-op away silently; the console,
		// though op, gets nothing.
		assertEquals(List.of(refused, refused), player.messages);
		assertTrue(player.getInventory().contents.isEmpty());
		assertTrue(console.messages.isEmpty());
		assertNull(data(0, 0));
	}
	
	@Test
	void getChunkDataShowsThePlayersChunk() throws Exception {
		// With no data in the chunk yet, the command returns false and sends the red notice.
		assertFalse(server.dispatch(op, "getChunkData"));
		drill(5, 1, BlockFace.SOUTH);
		// z 16 floors to chunk (0, 1), outside the op's chunk.
		drill(5, 16, BlockFace.SOUTH);
		assertTrue(server.dispatch(op, "getChunkData"));
		assertEquals(List.of(ChatColor.RED + "Chunk data not initialized", "5,64,1"), op.messages);
	}
	
	@Test
	void clearChunkDataEmptiesOnlyThePlayersChunk() throws Exception {
		drill(5, 1, BlockFace.SOUTH);
		drill(5, 16, BlockFace.SOUTH);
		assertTrue(server.dispatch(op, "clearChunkData"));
		assertEquals(List.of("Chunk Data has Been Cleared"), op.messages);
		// Clearing stores "" rather than removing the value, and the next drill then starts a list
		// with no leading slash.
		assertEquals("", data(0, 0));
		assertEquals("5,64,16", data(0, 1));
		drill(6, 1, BlockFace.SOUTH);
		assertEquals("6,64,1", data(0, 0));
	}
	
	@Test
	void placingADrillRecordsItInItsChunk() throws Exception {
		drill(5, 1, BlockFace.SOUTH);
		place(5, 2, BlockFace.SOUTH, new ItemStack(Material.END_ROD));
		drill(6, 1, BlockFace.SOUTH);
		// x -1 floors to chunk -1, where plain division would give 0.
		drill(-1, 1, BlockFace.SOUTH);
		assertEquals("5,64,1/6,64,1", data(0, 0));
		assertEquals("-1,64,1", data(-1, 0));
	}
	
	@Test
	void breakingADrillDropsTheDrillItem() throws Exception {
		Block drill = drill(5, 1, BlockFace.SOUTH);
		BlockBreakEvent broken = new BlockBreakEvent(drill);
		server.callEvent(broken);
		assertFalse(broken.dropItems);
		// ItemStack keeps identity equality, so the drop must be the MinecraftDrills.drill object
		// itself.
		assertEquals(List.of(new Item(drill.getLocation(), MinecraftDrills.drill)), world.dropped);
		assertEquals("", data(0, 0));
		BlockBreakEvent plain = new BlockBreakEvent(place(6, 1, BlockFace.SOUTH, new ItemStack(Material.END_ROD)));
		server.callEvent(plain);
		assertTrue(plain.dropItems);
		assertEquals(1, world.dropped.size());
	}
	
	@Test
	void pushingADrillMinesTheBlockAheadAndMovesIt() throws Exception {
		Block drill = drill(5, 1, BlockFace.SOUTH);
		world.getBlockAt(5, 64, 3).setType(Material.STONE);
		// The rod itself is not moved here; its entry goes from z 1 to 2, and the block ahead of z
		// 2, at z 3, is mined.
		server.callEvent(new BlockPistonExtendEvent(List.of(drill), BlockFace.SOUTH));
		assertEquals(Material.AIR, world.getBlockAt(5, 64, 3).getType());
		assertEquals(Material.STONE, world.dropped.get(0).getItemStack().getType());
		assertEquals("5,64,2", data(0, 0));
	}
	
	@Test
	void aPushSparesBlocksAheadOfRodsFacingAwayOrGivingNoDropsAndCrossesChunks() throws Exception {
		Block away = drill(5, 15, BlockFace.NORTH);
		world.getBlockAt(5, 64, 17).setType(Material.STONE);
		Block facing = drill(0, 1, BlockFace.WEST);
		world.getBlockAt(-2, 64, 1).setType(Material.BEDROCK);
		// The entry moves from z 15 to 16, into chunk (0, 1); the rod faces north, so the stone at
		// z 17 is behind it.
		server.callEvent(new BlockPistonExtendEvent(List.of(away), BlockFace.SOUTH));
		// The entry moves from x 0 to -1, into chunk (-1, 0); bedrock at x -2 gives no drops, so
		// it stays.
		server.callEvent(new BlockPistonExtendEvent(List.of(facing), BlockFace.WEST));
		assertEquals(Material.STONE, world.getBlockAt(5, 64, 17).getType());
		assertEquals(Material.BEDROCK, world.getBlockAt(-2, 64, 1).getType());
		assertTrue(world.dropped.isEmpty());
		assertEquals("", data(0, 0));
		assertEquals("5,64,16", data(0, 1));
		assertEquals("-1,64,1", data(-1, 0));
	}
	
	@Test
	void pullingADrillMovesItsEntryAndMinesNothing() throws Exception {
		Block drill = drill(5, 2, BlockFace.NORTH);
		world.getBlockAt(5, 64, 0).setType(Material.STONE);
		// The entry moves from z 2 to 1, but the stone at z 0 in front of the rod stays.
		server.callEvent(new BlockPistonRetractEvent(List.of(drill), BlockFace.NORTH));
		assertEquals("5,64,1", data(0, 0));
		assertTrue(world.dropped.isEmpty());
	}
	
	@Test
	void liquidCannotFlowIntoADrill() throws Exception {
		BlockFromToEvent intoDrill = new BlockFromToEvent(drill(5, 1, BlockFace.SOUTH));
		BlockFromToEvent intoRod = new BlockFromToEvent(place(6, 1, BlockFace.SOUTH, new ItemStack(Material.END_ROD)));
		server.callEvent(intoDrill);
		server.callEvent(intoRod);
		assertTrue(intoDrill.cancelled);
		assertFalse(intoRod.cancelled);
	}
	
	@Test
	void removingADrillTakesExactlyItsOwnEntry() throws Exception {
		// "5,64,12" begins with "5,64,1", so removals must match whole entries and keep the rest
		// in order.
		for (int z : new int[] {1, 12, 2, 3}) {
			drill(5, z, BlockFace.SOUTH);
		}
		server.callEvent(new BlockBreakEvent(world.getBlockAt(5, 64, 1)));
		assertEquals("5,64,12/5,64,2/5,64,3", data(0, 0));
		server.callEvent(new BlockBreakEvent(world.getBlockAt(5, 64, 2)));
		assertEquals("5,64,12/5,64,3", data(0, 0));
		server.callEvent(new BlockBreakEvent(world.getBlockAt(5, 64, 3)));
		assertEquals("5,64,12", data(0, 0));
		Block near = drill(20, 1, BlockFace.SOUTH);
		Block far = drill(20, 2, BlockFace.SOUTH);
		// Both drills move one step in chunk (1, 0); the near one's new z 2 is the far one's old
		// spot, yet each keeps one entry.
		server.callEvent(new BlockPistonExtendEvent(List.of(near, far), BlockFace.SOUTH));
		assertEquals("20,64,2/20,64,3", data(1, 0));
	}
}

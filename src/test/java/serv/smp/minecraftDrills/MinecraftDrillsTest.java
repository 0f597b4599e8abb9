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

class MinecraftDrillsTest {
	Server server = new Server();
	World world = server.world;
	Player op = new Player(true, new Location(world, 5, 64, 0));
	
	@BeforeEach
	void enable() throws Exception {
		JavaPlugin.load(getClass().getClassLoader());
	}
	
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
	
	String data(int chunkX, int chunkZ) {
		return world.getChunkAt(chunkX, chunkZ).getPersistentDataContainer().get(MinecraftDrills.key, PersistentDataType.STRING);
	}
	
	boolean isDrillItem(ItemStack item) {
		return item.getType() == Material.END_ROD && item.getPersistentDataContainer().has(MinecraftDrills.key, PersistentDataType.STRING);
	}
	
	@Test
	void enableRegistersTheListenerCommandsAndRecipe() {
		assertInstanceOf(DrillListener.class, server.listeners.get(0));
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
		assertEquals(List.of(refused, refused), player.messages);
		assertTrue(player.getInventory().contents.isEmpty());
		assertTrue(console.messages.isEmpty());
		assertNull(data(0, 0));
	}
	
	@Test
	void getChunkDataShowsThePlayersChunk() throws Exception {
		assertFalse(server.dispatch(op, "getChunkData"));
		drill(5, 1, BlockFace.SOUTH);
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
		assertEquals("", data(0, 0));
		assertEquals("5,64,16", data(0, 1));
		drill(6, 1, BlockFace.SOUTH);
		assertEquals("6,64,1", data(0, 0));
	}
}

/*
 * Plugin entry point that, when enabled, registers the drill listener and three operator commands.
 * It then builds the shared drill item, its key and the mining tool, and adds a crafting recipe
 * for the drill. initItem fills the static fields, which the listener and commands read, so they
 * stay null until onEnable has run.
 */
package serv.smp.minecraftDrills;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

import serv.smp.minecraftDrills.Commands.ClearChunkData;
import serv.smp.minecraftDrills.Commands.GetChunkData;
import serv.smp.minecraftDrills.Commands.giveDrill;

public final class MinecraftDrills extends JavaPlugin {
	/**
	 * The one ItemStack handed out by giveDrill, dropped by DrillListener's breakDrill and made by
	 * the recipe.
	 */
	public static ItemStack drill;
	/**
	 * The same key names the tag on the drill item, the chunk drill-list entry and the recipe.
	 */
	public static NamespacedKey key;
	/**
	 * Silk-touch netherite pickaxe that DrillListener passes to getDrops and breakNaturally as the
	 * tool a drill mines with.
	 */
	static ItemStack drill_tool;
	@Override
	public void onEnable() {
		// Event Setup
		Bukkit.getServer().getPluginManager().registerEvents(new DrillListener(), this);
		
		// Command Setup
		Bukkit.getServer().getCommandMap().register("MinecraftDrills", new ClearChunkData("clearChunkData"));
		Bukkit.getServer().getCommandMap().register("MinecraftDrills", new GetChunkData("getChunkData"));
		Bukkit.getServer().getCommandMap().register("MinecraftDrills", new giveDrill("giveDrill"));
		// initItem must run before createRecipe, which builds the recipe from key and drill.
		initItem();
		createRecipe();
	}
	
	@Override
	public void onDisable() {
	
	}
	
	private void initItem() {
		drill = new ItemStack(Material.END_ROD);
		ItemMeta itemMeta =drill.getItemMeta();
		itemMeta.setDisplayName(ChatColor.LIGHT_PURPLE+ "Drill");
		
		PersistentDataContainer drill_container = itemMeta.getPersistentDataContainer();
		key = new NamespacedKey(this, "drill");
		drill_container.set(key, PersistentDataType.STRING, "drill");
		
		drill.setItemMeta(itemMeta);
		
		drill_tool = new ItemStack(Material.NETHERITE_PICKAXE);
		ItemMeta toolMeta =drill_tool.getItemMeta();
		toolMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		
		drill_tool.setItemMeta(toolMeta);
	}
	
	private void createRecipe() {
		ShapedRecipe drill_recipe = new ShapedRecipe(key, drill);
		// One row: an end rod with a netherite pickaxe to its right, wherever that fits in the
		// crafting grid.
		drill_recipe.shape("en");
		drill_recipe.setIngredient('e', Material.END_ROD);
		drill_recipe.setIngredient('n', Material.NETHERITE_PICKAXE);
		Bukkit.getServer().addRecipe(drill_recipe);
	}
}

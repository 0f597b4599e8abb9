// Stand-in for the server API: an item of a type, with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemStack {
	private final Material type;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type) {
		this.type = type;
	}
	
	public Material getType() {
		return type;
	}
	
	/**
	 * Hands out the meta itself, where Bukkit returns a copy that needs setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
	
	public PersistentDataContainer getPersistentDataContainer() {
		return meta.getPersistentDataContainer();
	}
	
	@Override
	public String toString() {
		return type + " " + meta.displayName + " " + meta.getPersistentDataContainer().values;
	}
}

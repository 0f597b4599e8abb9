// Stand-in for the server API: an item's name, enchantments and persistent data.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
	public String displayName;
	public final Map<Enchantment, Integer> enchants = new HashMap<>();
	private final PersistentDataContainer data = new PersistentDataContainer();
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public PersistentDataContainer getPersistentDataContainer() {
		return data;
	}
	
	/**
	 * Ignores the flag; Bukkit refuses an out-of-range level unless the flag is true.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
	}
}

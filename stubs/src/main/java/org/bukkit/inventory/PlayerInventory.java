// Stand-in for the server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	public final List<ItemStack> contents = new ArrayList<>();
	
	/**
	 * Appends without stacking or limits; Bukkit's addItem merges stacks and returns what did not
	 * fit.
	 */
	public void addItem(ItemStack... items) {
		contents.addAll(List.of(items));
	}
}

// Stand-in for the server API: a shaped crafting recipe.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
	public final NamespacedKey key;
	public final ItemStack result;
	public final Map<Character, Material> ingredients = new HashMap<>();
	public String[] shape;
	
	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this.key = key;
		this.result = result;
	}
	
	public void shape(String... shape) {
		this.shape = shape;
	}
	
	/**
	 * Takes any symbol; Bukkit throws for one absent from the shape.
	 */
	public void setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
	}
}

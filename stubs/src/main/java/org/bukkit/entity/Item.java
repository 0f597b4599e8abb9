// Stand-in for the server API: an item dropped in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public record Item(Location getLocation, ItemStack getItemStack) {
}

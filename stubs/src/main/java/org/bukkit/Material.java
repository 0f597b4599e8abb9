// Stand-in for the server API.
package org.bukkit;

public enum Material {
	AIR, WATER, BEDROCK, STONE, END_ROD, NETHERITE_PICKAXE
}

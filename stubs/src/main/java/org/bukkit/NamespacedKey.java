// Stand-in for the server API: a key in the plug-in's lower-cased name space.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {
	public NamespacedKey(JavaPlugin plugin, String key) {
		this(plugin.getName().toLowerCase(), key);
	}
	
	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}

// Stand-in for the server API: typed values stored under keys.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
	public final Map<NamespacedKey, Object> values = new HashMap<>();
	
	public boolean has(NamespacedKey key) {
		return values.containsKey(key);
	}
	
	public boolean has(NamespacedKey key, PersistentDataType<?> type) {
		return get(key, type) != null;
	}
	
	/**
	 * A value of another type gives null here; Bukkit throws.
	 */
	public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
		return type.type().isInstance(values.get(key)) ? type.type().cast(values.get(key)) : null;
	}
	
	public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
		values.put(key, value);
	}
}

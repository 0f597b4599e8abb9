// Stand-in for the server API.
package org.bukkit.persistence;

public record PersistentDataType<T>(Class<T> type) {
	public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
}

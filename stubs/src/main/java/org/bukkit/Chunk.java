// Stand-in for the server API.
package org.bukkit;

import org.bukkit.persistence.PersistentDataContainer;

public record Chunk(PersistentDataContainer getPersistentDataContainer) {
}

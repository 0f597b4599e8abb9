// Stand-in for the server API.
package org.bukkit.util;

public record Vector(double getX, double getY, double getZ) {
}

/*
 * Operator-only command that wipes the drill position list kept on the sender's current chunk by
 * overwriting it with an empty string under the shared plugin key.
 */
package serv.smp.minecraftDrills.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

import serv.smp.minecraftDrills.MinecraftDrills;

public class ClearChunkData extends Command {
	public ClearChunkData(@NotNull String name) {
		super(name);
	}
	
	@Override
	public boolean execute(@NotNull CommandSender commandSender, @NotNull String commandLabel, @NotNull String[] args) {
		
		if (!commandSender.isOp()) {
			commandSender.sendMessage(ChatColor.RED + "You do not have permission to call this command");
			return false;
		}
		// Only a player stands in a chunk, so a console sender falls through and gets false with
		// no message.
		if (commandSender instanceof Player) {
			PersistentDataContainer chunk_data = ((Player) commandSender).getChunk().getPersistentDataContainer();
			// With an empty value, isDrill finds no drills here and the next setDrill starts a
			// fresh list instead of appending.
			chunk_data.set(MinecraftDrills.key, PersistentDataType.STRING, "");
			commandSender.sendMessage("Chunk Data has Been Cleared");
			return true;
		}
		
		return false;
	}
}

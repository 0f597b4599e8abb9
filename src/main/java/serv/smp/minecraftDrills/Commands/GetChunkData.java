/*
 * Operator-only command that shows the player who runs it the raw drill record on their current
 * chunk, such as "3,64,-2/10,70,5": slash-separated x,y,z block positions written by
 * DrillListener.
 */
package serv.smp.minecraftDrills.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

import serv.smp.minecraftDrills.MinecraftDrills;

public class GetChunkData extends Command {
	public GetChunkData(@NotNull String name) {
		super(name);
	}
	
	@Override
	public boolean execute(@NotNull CommandSender commandSender, @NotNull String commandLabel, @NotNull String[] args) {
		
		if (!commandSender.isOp()) {
			commandSender.sendMessage(ChatColor.RED + "You do not have permission to call this command");
			return false;
		}
		// A console sender has no chunk, so it gets neither message and the command returns false.
		if (commandSender instanceof Player) {
			if (((Player) commandSender).getChunk().getPersistentDataContainer().has(MinecraftDrills.key)) {
				commandSender.sendMessage(((Player) commandSender).getChunk().getPersistentDataContainer().get(MinecraftDrills.key, PersistentDataType.STRING));
				return true;
			} else {
				// A chunk gets a value once a drill is first placed or moved into it, or once the
				// clear command runs there.
				commandSender.sendMessage(ChatColor.RED + "Chunk data not initialized");
			}
		}
		
		return false;
	}
}

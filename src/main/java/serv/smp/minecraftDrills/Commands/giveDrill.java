/*
 * Operator-only command that puts the plugin's drill item into the inventory of the player who
 * runs it.
 */
package serv.smp.minecraftDrills.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.jetbrains.annotations.NotNull;

import serv.smp.minecraftDrills.MinecraftDrills;

public class giveDrill extends Command {
	public giveDrill(@NotNull String name) {
		super(name);
	}
	
	@Override
	public boolean execute(@NotNull CommandSender commandSender, @NotNull String commandLabel, @NotNull String[] args) {
		if (commandSender.isOp()) {
			if (commandSender instanceof Player) {
				PlayerInventory playerInventory = ((Player) commandSender).getInventory();
				playerInventory.addItem(MinecraftDrills.drill);
			}
		}
		// Every path reaches this line, a successful give included, so the command always returns
		// false.
		return false;
	}
}

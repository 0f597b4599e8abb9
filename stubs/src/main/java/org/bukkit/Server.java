// Stand-in for the server: one world, and its own plug-in manager, command map and recipe list.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final World world = new World();
	public final List<Listener> listeners = new ArrayList<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final List<ShapedRecipe> recipes = new ArrayList<>();
	
	public Server() {
		Bukkit.server = this;
	}
	
	public Server getPluginManager() {
		return this;
	}
	
	public Server getCommandMap() {
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	public void register(String fallbackPrefix, Command command) {
		commands.put(command.getName().toLowerCase(), command);
	}
	
	public void addRecipe(ShapedRecipe recipe) {
		recipes.add(recipe);
	}
	
	// Calls each @EventHandler method whose parameter takes the event.
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
	
	// Runs a typed command line ("label args...") for the sender; false where no command has that label.
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		return command != null && command.execute(sender, words[0], List.of(words).subList(1, words.length).toArray(new String[0]));
	}
}

// Stand-in for the server API: a plug-in's main class, and the server's loading of it.
package org.bukkit.plugin.java;

import java.util.Properties;

public abstract class JavaPlugin {
	private String name;
	
	public String getName() {
		return name;
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	// Reads the "key: value" lines of plugin.yml from the loader, creates its main class, names it and enables it.
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		Properties description = new Properties();
		description.load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.name = description.getProperty("name");
		plugin.onEnable();
		return plugin;
	}
}

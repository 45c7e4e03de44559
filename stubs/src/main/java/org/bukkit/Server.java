// Stand-in for the Bukkit server, not a game server: it holds the recipe list and, as the start,
// loads each plug-in jar in plugins/ as a server does, enables it, prints the recipes, shuts down.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<ShapelessRecipe> recipes = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	/**
	 * Always true and keeps duplicates, unlike Bukkit, whose addRecipe can refuse a recipe and
	 * return false.
	 */
	public boolean addRecipe(ShapelessRecipe recipe) {
		return recipes.add(recipe);
	}

	public void clearRecipes() {
		recipes.clear();
	}

	public List<ShapelessRecipe> getRecipes() {
		return recipes;
	}

	/** Creates the main class that the loader's plugin.yml names, with data folder plugins/<name>/, and enables it. */
	public void enablePlugin(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Disables every plug-in that this server enabled. */
	public void shutdown() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File pluginsFolder = new File("plugins");
		for (File jar : pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.enablePlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), pluginsFolder);
		}
		for (ShapelessRecipe recipe : server.recipes) {
			System.out.println(recipe.getIngredients() + " -> " + recipe.getResult().getType() + " x" + recipe.getResult().getAmount());
		}
		server.shutdown();
		System.out.println(server.recipes.size() + " recipes left");
	}
}

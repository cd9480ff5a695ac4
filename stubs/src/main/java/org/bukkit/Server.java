// Stand-in for a Bukkit server, with a console in main.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager pluginManager = new PluginManager();
	List<ShapedRecipe> recipes = new ArrayList<>();
	Map<String, Object> yml;
	JavaPlugin plugin;
	public Server() throws ReflectiveOperationException {
		// Unlike Bukkit, building this server loads plugin.yml from the classpath and enables its
		// main class at once.
		Bukkit.server = this;
		yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	public PluginManager getPluginManager() { return pluginManager; }
	public boolean addRecipe(ShapedRecipe recipe) { return recipes.add(recipe); }
	public void craft(Player player, Material... grid) {
		for(ShapedRecipe recipe : recipes) {
			if(Arrays.equals(grid, recipe.getGrid())) player.getInventory().addItem(recipe.getResult());
		}
	}
	public void dispatchCommand(Player sender, String line) {
		String[] words = line.split(" ");
		Map<String, String> command = ((Map<String, Map<String, String>>) yml.get("commands")).get(words[0]);
		// Calls onCommand without testing any permission set for the command in plugin.yml, which
		// Bukkit checks first; a false result prints the usage line.
		if(command == null || !plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command == null ? "Unknown command" : command.get("usage").replace("<command>", words[0]));
		}
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Player player = new Player("Steve");
		for(Scanner in = new Scanner(System.in); in.hasNextLine(); player.updateInventory()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			try {
				if(line.startsWith("/")) server.dispatchCommand(player, line.substring(1));
				else if(words[0].equals("level")) player.setLevel(Integer.parseInt(words[1]));
				else if(words[0].equals("op")) player.setOp(true);
				else if(words[0].equals("craft")) server.craft(player, Arrays.stream(words).skip(1).map(Material::valueOf).toArray(Material[]::new));
				else {
					PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(words[0].toUpperCase() + "_CLICK_AIR"));
					server.pluginManager.callEvent(event);
					System.out.println("cancelled: " + event.isCancelled());
				}
			} catch(RuntimeException e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}

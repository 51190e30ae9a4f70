// Stand-in for a Minecraft server: loads one plug-in, holds three worlds and one player, and reads lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface with no main method; this stub is a class whose main loads the
 * plug-in and runs commands read from standard input.
 */
public class Server {
	// Takes the plug-in jar or classes folder, then the permissions the player holds.
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Bukkit.worlds.clear();
		for (String name : new String[] { "world", "world_nether", "world_the_end" }) Bukkit.worlds.add(new World(name));
		Player player = (Player) EntityType.PLAYER.spawn(Bukkit.getWorld("world"));
		player.permissions = Arrays.asList(args).subList(1, args.length);
		CommandSender console = System.out::println;
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			String label = words[0].replaceFirst("^/", "");
			if (commands.containsKey(label)) plugin.onCommand(words[0].startsWith("/") ? player : console, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
			else if (words[0].equals("summon")) {
				for (int i = Integer.parseInt(words[3]); i > 0; i--) EntityType.valueOf(words[1].toUpperCase()).spawn(Bukkit.getWorld(words[2]));
			}
		}
		plugin.onDisable();
	}
}

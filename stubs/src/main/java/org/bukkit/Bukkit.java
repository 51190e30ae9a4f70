// Stand-in for the Bukkit API: the server's worlds.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class Bukkit {
	static final List<World> worlds = new ArrayList<>();

	public static List<World> getWorlds() {
		return worlds;
	}

	public static World getWorld(String name) {
		for (World w : worlds) {
			if (w.name.equals(name)) return w;
		}
		return null;
	}
}

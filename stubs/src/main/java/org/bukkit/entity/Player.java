// Stand-in for the Bukkit API: the player, whose messages go to standard output.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public List<String> permissions;

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public Location getLocation() {
		return new Location(world);
	}
}

// Stand-in for the Bukkit API: who types a command. The console holds every permission.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default boolean hasPermission(String name) {
		return true;
	}
}

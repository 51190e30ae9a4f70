// Stand-in for the Bukkit API: chat colours, printed as their section-sign codes.
package org.bukkit;

public enum ChatColor {
	DARK_RED, GOLD;

	@Override
	public String toString() {
		return this == GOLD ? "\u00a76" : "\u00a74";
	}
}

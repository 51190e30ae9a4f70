// Stand-in for the Bukkit API: a mob or player in a world.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	EntityType type;
	World world;

	public EntityType getType() {
		return type;
	}

	public void remove() {
		world.entities.remove(this);
	}
}

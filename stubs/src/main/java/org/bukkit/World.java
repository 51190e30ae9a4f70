// Stand-in for the Bukkit API: a world and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	final String name;
	public final List<Entity> entities = new ArrayList<>();

	World(String name) {
		this.name = name;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public List<Entity> getLivingEntities() {
		return getEntities().stream().filter(e -> e.getType() != EntityType.DROPPED_ITEM).toList();
	}
}

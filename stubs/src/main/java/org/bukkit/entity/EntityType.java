// Stand-in for the Bukkit API: the entity types, each made as the kind Bukkit gives it.
package org.bukkit.entity;

import java.util.function.Supplier;
import org.bukkit.World;

public enum EntityType {
	BAT(Entity::new), BLAZE(Monster::new), CAVE_SPIDER(Monster::new), CHICKEN(Animals::new), COW(Animals::new),
	CREEPER(Monster::new), ENDER_DRAGON(Entity::new), ENDERMAN(Monster::new), GHAST(Entity::new), GIANT(Monster::new),
	HORSE(Animals::new), IRON_GOLEM(Entity::new), MAGMA_CUBE(Slime::new), MUSHROOM_COW(Animals::new), OCELOT(Animals::new),
	PIG(Animals::new), PIG_ZOMBIE(Monster::new), SHEEP(Animals::new), SILVERFISH(Monster::new), SKELETON(Monster::new),
	SLIME(Slime::new), SNOWMAN(Entity::new), SPIDER(Monster::new), SQUID(Squid::new), VILLAGER(Entity::new),
	WITCH(Monster::new), WITHER(Monster::new), WOLF(Animals::new), ZOMBIE(Monster::new), PLAYER(Player::new),
	DROPPED_ITEM(Entity::new);

	private final Supplier<Entity> kind;

	EntityType(Supplier<Entity> kind) {
		this.kind = kind;
	}

	/**
	 * Bukkit's EntityType has no spawn method; here the type itself builds the entity and adds it
	 * to the world.
	 */
	public Entity spawn(World world) {
		Entity e = kind.get();
		e.type = this;
		e.world = world;
		world.entities.add(e);
		return e;
	}
}

/*
 * Bukkit plugin that deletes entities when a player runs one of its commands. onCommand dispatches
 * on the command name: aclear removes every non-player living entity, ahostile removes Monster and
 * Slime entities, and apassive removes Animals and Squid entities, each in the sender's world or
 * in one named world; aclear also accepts "all" for every world. The command a removes every
 * entity of one type across all worlds, resolving the type through nameToEntityType. Each branch
 * checks its own permission, counts removals and reports the count to the sender; no state is kept
 * between calls.
 */
package com.gmail.emiel.topixx;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Squid;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedClear extends JavaPlugin {
	
	@Override
	public void onEnable() {
		System.out.println("[Advanced Clear] Enabled Advanced Clear v0.1");
	}
	
	@Override
	public void onDisable() {
		System.out.println("[Advanced Clear] Disabled Advanced Clear v0.1");
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders are turned away before any branch, because the
		// branches cast the sender to Player and some read its location.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED+"Only players can do this.");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("aclear")) {
			if (!p.hasPermission("advanced.clear")) {
				p.sendMessage(ChatColor.DARK_RED+"You are not allowed to do this.");
				return true;
			}
			else {
				int counter = 0;
				// More than one argument is rejected before anything is removed, so a typo never
				// clears a world.
				if (args.length >= 2) {
					p.sendMessage(ChatColor.GOLD + "Too many arguments.");
					return true;
				}
				else {
					// "all" is tested before the world-name lookup, case-insensitively, so "ALL"
					// also clears every world and a world literally named "all" can never be
					// targeted alone.
					if (args.length == 1 && args[0].equalsIgnoreCase("all")) {
						for (World w : Bukkit.getWorlds()) {
							for (Entity e : w.getLivingEntities()) {
								// Only players are spared; every other living entity, hostile or
								// passive, is removed.
								if (e instanceof Player) continue;
								else {
									e.remove();
									// One counter spans all worlds, so the message reports the
									// total, e.g. 40 in one world plus 12 in another gives "Killed
									// 52 mobs in all worlds."
									counter++;
								}
							}
						}

						p.sendMessage(ChatColor.GOLD + "Killed " + counter + " mobs in all worlds.");
						return true;
					}
					
					else if (args.length == 0) {
						for (Entity e : p.getLocation().getWorld().getLivingEntities()) {
							if (e instanceof Player) continue;
							else {
								e.remove();
								counter++;
							}
						}

						p.sendMessage(ChatColor.GOLD + "Killed " + counter + " mobs.");
						return true;
					}
					
					else {
						// Bukkit.getWorld returns null when no loaded world has that name, which
						// leads to the "does not exist" reply.
						World w = Bukkit.getWorld(args[0]);
						if (w == null) {
							p.sendMessage(ChatColor.GOLD + args[0] + " does not exist.");
							return true;
						}
						else {
							for (Entity e : w.getLivingEntities()) {
								if (e instanceof Player) continue;
								else {
									e.remove();
									counter++;
								}
							}

							p.sendMessage(ChatColor.GOLD + "Killed " + counter + " mobs.");
							return true;
						}
					}
				}					
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("ahostile")) {
			if (!p.hasPermission("advanced.hostile")) {
				p.sendMessage(ChatColor.DARK_RED+"You are not allowed to do this.");
				return true;
			}
			else {
				int counter = 0;
				if (args.length >= 2) {
					p.sendMessage(ChatColor.GOLD + "Too many arguments.");
					return true;
				}
				else {
					if (args.length == 1) {
						World w = Bukkit.getWorld(args[0]);
						if (w == null) {
							p.sendMessage(ChatColor.GOLD + args[0] + " does not exist.");
							return true;
						}
						else {
							for (Entity e : w.getLivingEntities()) {
								// Slime is tested alongside Monster in one condition, so an entity
								// matching both is still counted once.
								if (e instanceof Monster || e instanceof Slime) {
									counter++;
									e.remove();
								}
							}

							p.sendMessage(ChatColor.GOLD + "Killed " + counter + " mobs.");
							return true;
						}
					}
					
					else {
						// This path scans all entities rather than only living ones; the
						// instanceof test still limits removal to Monster and Slime.
						for (Entity e : p.getLocation().getWorld().getEntities()) {
							if (e instanceof Monster || e instanceof Slime) {
								counter++;
								e.remove();
							}
						}
						

						p.sendMessage(ChatColor.GOLD + "Killed " + counter + " mobs.");
						return true;
					}
				}	
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("apassive")) {
			if (!p.hasPermission("advanced.passive")) {
				p.sendMessage(ChatColor.DARK_RED+"You are not allowed to do this.");
				return true;
			}
			else {
				int counter = 0;
				if (args.length >= 2) {
					p.sendMessage(ChatColor.GOLD + "Too many arguments.");
					return true;
				}
				else {
					if (args.length == 1) {
						World w = Bukkit.getWorld(args[0]);
						if (w == null) {
							p.sendMessage(ChatColor.GOLD + args[0] + " does not exist.");
							return true;
						}
						else {
							for (Entity e : w.getEntities()) {
								if (e instanceof Animals || e instanceof Squid) {
									counter++;
									e.remove();
								}
							}

							p.sendMessage(ChatColor.GOLD + "Killed " + counter + " mobs.");
							return true;
						}
					}
					
					else {
						for (Entity e : p.getLocation().getWorld().getEntities()) {
							if (e instanceof Animals || e instanceof Squid) {
								counter++;
								e.remove();
							}
						}

						p.sendMessage(ChatColor.GOLD + "Killed " + counter + " mobs.");
						return true;
					}
				}	
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("a")) {
			int counter = 0;
			if (args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Too few arguments.");
				return true;
			}
			// Only used for messages: first letter upper-cased, rest lower-cased, so "cAVEspider"
			// shows as "Cavespider".
			String mobName = args[0].substring(0, 1).toUpperCase() + args[0].substring(1).toLowerCase();
			// The lookup uses the raw argument and is case-sensitive: "Zombie" returns null and
			// yields "Zombie is not a mob type.", while "zombie" matches.
			EntityType type = nameToEntityType(args[0]);
			if (!p.hasPermission("advanced.specified")) {
				p.sendMessage(ChatColor.DARK_RED+"You are not allowed to do this.");
				return true;
			}
			else if (type == null) {
				p.sendMessage(ChatColor.GOLD + mobName + " is not a mob type.");
				return true;
			}
			else {
				// Unlike the other commands, this one always covers every loaded world and has no
				// per-world option.
				for (World w : Bukkit.getWorlds()) {
					for (Entity e : w.getEntities()) {
						if (e.getType() == type) {
							counter++;
							e.remove();
						}
					}
				}
				
				// The plural is formed by appending "s", e.g. three sheep removed gives "Killed 3
				// Sheeps."
				p.sendMessage(ChatColor.GOLD + "Killed " + counter + " " + mobName + "s.");
			}
		}
		
		// Unmatched command names fall through here; returning true keeps Bukkit from printing the
		// command's usage text.
		return true;
	}

	
	/**
	 * Accepts only exact lower-case names with no underscores, e.g. "zombiepigman" maps to
	 * PIG_ZOMBIE and "cavespider" to CAVE_SPIDER; any other string returns null.
	 */
	private EntityType nameToEntityType(String mobName) {
		switch (mobName) {
			case "bat":
				return EntityType.BAT;
			case "blaze":
				return EntityType.BLAZE;
			case "cavespider":
				return EntityType.CAVE_SPIDER;
			case "chicken":
				return EntityType.CHICKEN;
			case "cow":
				return EntityType.COW;
			case "creeper":
				return EntityType.CREEPER;
			case "enderdragon":
				return EntityType.ENDER_DRAGON;
			case "enderman":
				return EntityType.ENDERMAN;
			case "ghast":
				return EntityType.GHAST;
			case "giant":
				return EntityType.GIANT;
			case "horse":
				return EntityType.HORSE;
			case "irongolem":
				return EntityType.IRON_GOLEM;
			case "magmacube":
				return EntityType.MAGMA_CUBE;
			case "mushroomcow":
				return EntityType.MUSHROOM_COW;
			case "ocelot":
				return EntityType.OCELOT;
			case "pig":
				return EntityType.PIG;
			case "zombiepigman":
				return EntityType.PIG_ZOMBIE;
			case "sheep":
				return EntityType.SHEEP;
			case "silverfish":
				return EntityType.SILVERFISH;
			case "skeleton":
				return EntityType.SKELETON;
			case "slime":
				return EntityType.SLIME;
			case "snowman":
				return EntityType.SNOWMAN;
			case "spider":
				return EntityType.SPIDER;
			case "squid":
				return EntityType.SQUID;
			case "villager":
				return EntityType.VILLAGER;
			case "witch":
				return EntityType.WITCH;
			case "wither":
				return EntityType.WITHER;
			case "wolf":
				return EntityType.WOLF;
			case "zombie":
				return EntityType.ZOMBIE;
			default:
				return null;
		}
	}
}

/*
 * Drives the Advanced Clear plug-in end to end. Each test feeds Server.main a script of summon
 * lines and chat commands, then checks the printed replies and the entity types left in each
 * world. run swaps standard input and output around the call, so the server reads SETUP followed
 * by the test's own lines, and everything it prints is captured. left then reads Bukkit's static
 * world list, which keeps the last run's entities until the next run rebuilds it, so it must
 * follow run.
 */
package com.gmail.emiel.topixx;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.junit.Test;

public class AdvancedClearTest {
	/**
	 * Puts six mobs in world and three in world_nether and leaves world_the_end empty; the
	 * expected kill counts follow from this, for example 6 + 3 = 9 for /aclear all.
	 */
	static final String SETUP = "summon zombie world 2\nsummon slime world 1\nsummon cow world 1\nsummon squid world 1\nsummon bat world 1\n"
			+ "summon zombie world_nether 1\nsummon mushroom_cow world_nether 2\n";
	/**
	 * Lists worlds in creation order: world, world_nether, world_the_end. The player is spawned
	 * into world before any mob, so PLAYER leads the first list.
	 */
	static final String UNTOUCHED = "[[PLAYER, ZOMBIE, ZOMBIE, SLIME, COW, SQUID, BAT], [ZOMBIE, MUSHROOM_COW, MUSHROOM_COW], []]";

	// Runs the stand-in server on target/classes; returns what it printed between enabling and disabling.
	static String run(String permissions, String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		InputStream stdin = System.in;
		// SETUP comes first so the mobs exist before any command line is read.
		System.setIn(new ByteArrayInputStream((SETUP + lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			Server.main(("target/classes " + permissions).split(" "));
		}
		finally {
			// Restoring the streams in finally keeps a failing run from leaving later tests on
			// redirected streams.
			System.setOut(stdout);
			System.setIn(stdin);
		}
		// (?s) lets .* span newlines. If either banner is missing or extra text surrounds them,
		// nothing matches and the whole output comes back, so the assertion shows it.
		return out.toString().replaceFirst("(?s)^\\[Advanced Clear\\] Enabled Advanced Clear v0.1\n(.*)\\[Advanced Clear\\] Disabled Advanced Clear v0.1\n$", "$1");
	}

	// The types left in each world.
	static String left() {
		List<List<Object>> worlds = new ArrayList<>();
		for (World w : Bukkit.getWorlds()) {
			List<Object> types = new ArrayList<>();
			for (Entity e : w.getEntities()) types.add(e.getType());
			worlds.add(types);
		}
		return worlds.toString();
	}

	@Test
	public void loadsThroughPluginYml() throws Exception {
		assertEquals("", run("", ""));
	}

	@Test
	public void aclearClearsPlayersWorld() throws Exception {
		// The dropped item summoned into world is expected to survive and not count, so 6 covers
		// only the SETUP mobs in world.
		assertEquals("§6Killed 6 mobs.\n", run("advanced.clear", "summon dropped_item world 1\n/aclear\n"));
		assertEquals("[[PLAYER, DROPPED_ITEM], [ZOMBIE, MUSHROOM_COW, MUSHROOM_COW], []]", left());
	}

	@Test
	public void aclearAllClearsEveryWorld() throws Exception {
		assertEquals("§6Killed 9 mobs in all worlds.\n", run("advanced.clear", "/aclear all\n"));
		assertEquals("[[PLAYER], [], []]", left());
	}

	@Test
	public void aclearClearsNamedWorld() throws Exception {
		assertEquals("§6Killed 3 mobs.\n", run("advanced.clear", "/aclear world_nether\n"));
		assertEquals("[[PLAYER, ZOMBIE, ZOMBIE, SLIME, COW, SQUID, BAT], [], []]", left());
	}

	@Test
	public void ahostileClearsMonstersAndSlimes() throws Exception {
		// In world that is two zombies and the slime, 3 in all; in world_nether it is the zombie
		// alone.
		assertEquals("§6Killed 3 mobs.\n§6Killed 1 mobs.\n", run("advanced.hostile", "/ahostile\n/ahostile world_nether\n"));
		assertEquals("[[PLAYER, COW, SQUID, BAT], [MUSHROOM_COW, MUSHROOM_COW], []]", left());
	}

	@Test
	public void apassiveClearsAnimalsAndSquid() throws Exception {
		// Cow and squid in world, then the two mushroom cows in world_nether; the bat is left.
		assertEquals("§6Killed 2 mobs.\n§6Killed 2 mobs.\n", run("advanced.passive", "/apassive\n/apassive world_nether\n"));
		assertEquals("[[PLAYER, ZOMBIE, ZOMBIE, SLIME, BAT], [ZOMBIE], []]", left());
	}

	@Test
	public void aClearsOneTypeInAllWorlds() throws Exception {
		// Counts across worlds: two zombies in world plus one in world_nether gives 3.
		assertEquals("§6Killed 3 Zombies.\n§6Killed 2 Mushroomcows.\n", run("advanced.specified", "/a zombie\n/a mushroomcow\n"));
		assertEquals("[[PLAYER, SLIME, COW, SQUID, BAT], [], []]", left());
	}

	@Test
	public void refusesWithoutPermission() throws Exception {
		// The fifth line has no slash, so it comes from the console, which holds every permission
		// but is still refused as not a player.
		assertEquals("§4You are not allowed to do this.\n".repeat(4) + "§4Only players can do this.\n",
				run("advanced.other", "/aclear\n/ahostile\n/apassive\n/a zombie\naclear all\n"));
		assertEquals(UNTOUCHED, left());
	}

	@Test
	public void rejectsBadArguments() throws Exception {
		// Each world command first gets two arguments, then an unknown world; /a gets none and
		// then a name that is not a type.
		String lines = "/aclear a b\n/ahostile a b\n/apassive a b\n/aclear nowhere\n/ahostile nowhere\n/apassive nowhere\n/a\n/a dragon\n";
		assertEquals("§6Too many arguments.\n".repeat(3) + "§6nowhere does not exist.\n".repeat(3) + "§6Too few arguments.\n§6Dragon is not a mob type.\n",
				run("advanced.clear advanced.hostile advanced.passive advanced.specified", lines));
		assertEquals(UNTOUCHED, left());
	}
}

// Stand-in for the Bukkit API: a kind of mob.
package org.bukkit.entity;

public class Animals extends Entity {
}

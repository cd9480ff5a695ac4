// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE, GOLD, GREEN, RED, WHITE;
	public String toString() { return "\u00a7" + "56acf".charAt(ordinal()); }
}

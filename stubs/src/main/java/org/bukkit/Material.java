// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, EXPERIENCE_BOTTLE, GLASS_BOTTLE, GLOWSTONE_DUST
}

// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

public final class NamespacedKey {
	public NamespacedKey(Object plugin, String key) {}
}

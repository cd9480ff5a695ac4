// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	int amount = 1;
	String name;
	List<String> lore;
	public ItemStack(Material type) { this.type = type; }
	public ItemStack(ItemStack item) { this(item.type); amount = item.amount; setItemMeta(item.getItemMeta()); }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return name != null || lore != null; }
	/**
	 * Never null here, even for AIR, for which Bukkit gives null.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		return meta;
	}
	public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); lore = meta.getLore(); }
	public String toString() { return amount + " " + type + " " + name + " " + lore; }
}

// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory {
	ItemStack[] items = new ItemStack[36];
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void addItem(ItemStack... add) { //each item is copied into the first empty slot
		for(ItemStack item : add) {
			int i = 0;
			while(items[i] != null) i++;
			items[i] = new ItemStack(item);
		}
	}
}

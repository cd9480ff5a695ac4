// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory {
	ItemStack[] items = new ItemStack[36];
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public HashMap<Integer, ItemStack> addItem(ItemStack item) { //copies the item into the first empty slot, or returns it if there is none
		HashMap<Integer, ItemStack> left = new HashMap<>();
		int slot = Arrays.asList(items).indexOf(null);
		if(slot < 0) left.put(0, item);
		else items[slot] = new ItemStack(item);
		return left;
	}
}

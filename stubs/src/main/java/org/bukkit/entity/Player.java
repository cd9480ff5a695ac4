// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	String name;
	PlayerInventory inventory = new PlayerInventory();
	int level;
	boolean op;
	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public void setOp(boolean op) { this.op = op; }
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println(message); }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * Slot 0 is always the hand here, unlike Bukkit, where the held item follows the selected
	 * hotbar slot.
	 */
	public ItemStack getItemInHand() { return inventory.getItem(0) == null ? new ItemStack(Material.AIR) : inventory.getItem(0); }
	public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }
	public void updateInventory() {
		String s = name + ": level " + level;
		for(int i = 0; i < 36; i++) {
			ItemStack item = inventory.getItem(i);
			if(item != null) s += " [" + i + ": " + item + "]";
		}
		System.out.println(s);
	}
}

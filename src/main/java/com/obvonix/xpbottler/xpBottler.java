/*
 * Adds a reusable bottle that stores and releases experience levels. onEnable builds the
 * empty-bottle template in the shared emptyxpBottle field and registers its crafting recipe.
 * Left-clicking with that empty bottle trades up to 50 of the player's levels for a named
 * experience bottle whose second lore line holds the count. Right-clicking with such a bottle
 * reads the count back through storedLevels, adds it to the player's level and returns an empty
 * bottle. onThrow cancels the normal throw of matching bottles.
 */
package com.obvonix.xpbottler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class xpBottler extends JavaPlugin implements Listener{

	
	/**
	 * Template for the empty bottle, null until onEnable runs; both the recipe result and each
	 * empty bottle returned by unbottle come from it.
	 */
	ItemStack emptyxpBottle;
	
	@EventHandler
	public void onThrow(PlayerInteractEvent e) {
		// Only experience bottles whose display name contains a digit are caught here; cancelling
		// the interact stops the bottle from being thrown.
		if((e.getAction().equals(Action.RIGHT_CLICK_AIR)||e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && e.getPlayer().getItemInHand().getType().equals(Material.EXPERIENCE_BOTTLE) && e.getPlayer().getItemInHand() != null && e.getPlayer().getItemInHand().hasItemMeta() && e.getPlayer().getItemInHand().getItemMeta().hasDisplayName() && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().matches(".*\\d.*")) {
			
			e.setCancelled(true);
			// Resyncs the client so the held bottle does not appear consumed.
			e.getPlayer().updateInventory();
		}
		
	}
	
	@EventHandler
	public void bottle(PlayerInteractEvent e) { //makes an experience bottle
		
		Action action = e.getAction();
		Player player = e.getPlayer();
		int level = player.getLevel();
		ItemStack hand = player.getItemInHand();
		// The filled bottle is built on every interact event, before its trigger is checked; it
		// records min(level, 50), so a player at level 73 gets lore "50".
		ItemStack newbottle = new ItemStack(Material.EXPERIENCE_BOTTLE);
		ItemMeta bottleMeta = newbottle.getItemMeta();
		ArrayList<String> bottlelore = new ArrayList<String>();
		bottlelore.add(ChatColor.DARK_PURPLE + "Levels:");
		if(player.getLevel() <= 50) {bottlelore.add(Integer.toString(player.getLevel()));
		}else{bottlelore.add(Integer.toString(50));}
		bottlelore.add("");
		bottleMeta.setLore(bottlelore);
		bottleMeta.setDisplayName(ChatColor.GOLD + player.getName() + "'s Bottle O' Experience");
		newbottle.setItemMeta(bottleMeta);
		
		
		// The display name is compared without colour codes, matching the plain name set in
		// onEnable.
		if((action.equals(Action.LEFT_CLICK_BLOCK) || action.equals(Action.LEFT_CLICK_AIR)) && hand.hasItemMeta() && hand.getItemMeta().getDisplayName().equals("Empty Experience Bottle") && hand.getItemMeta().hasLore() && hand.getItemMeta().getLore().get(0).contains("Levels:")) {
			if(level > 0) {
				// A single empty bottle is swapped in place; a player at level 73 drops to 23, and
				// one at level 20 drops to 0 with 20 stored.
				if(hand.getAmount() == 1) {
					player.setItemInHand(null);
					player.setItemInHand(newbottle);
					if(player.getLevel() <= 50) {player.setLevel(0);
					}else{player.setLevel(player.getLevel() - 50);}
					player.updateInventory();
				}else if(hand.getAmount() > 1){
					player.getItemInHand().setAmount(hand.getAmount() - 1);
					// addItem returns the items that did not fit, so an empty result means the
					// full bottle was placed; otherwise the empty bottle taken is put back and no
					// levels are removed.
					if(player.getInventory().addItem(newbottle).isEmpty()) {
						if(player.getLevel() <= 50) {player.setLevel(0);
						}else{player.setLevel(player.getLevel() - 50);}
					}else{hand.setAmount(hand.getAmount() + 1);}
					player.updateInventory();
				}
			}else if(level == 0) {
				player.sendMessage(ChatColor.RED + "You must have at least 1 level");
			}
		e.setCancelled(true);
		
		}
	}
	//////////////////////////////////////////////////////////////////////////////////////////////
	@EventHandler
	public void unbottle(PlayerInteractEvent e) { //breaks an experience bottle
		
		Action action = e.getAction();
		Player player = e.getPlayer();
		int level = player.getLevel();
		ItemStack hand = player.getItemInHand();
		
		if ((action.equals(Action.RIGHT_CLICK_BLOCK) || action.equals(Action.RIGHT_CLICK_AIR)) && hand.getType().equals(Material.EXPERIENCE_BOTTLE) && hand.hasItemMeta() && hand.getItemMeta().hasLore()) {
			// A negative result means the lore holds no valid count, so the click is left to the
			// other handlers.
			int stored = storedLevels(hand.getItemMeta());
			if(stored < 0) {
				return;
			}
			// A player at level 12 using a bottle that stores 30 ends at 42.
			player.setLevel(level += stored);
			
			
			if(hand.getAmount() >= 2) {
				player.getItemInHand().setAmount(hand.getAmount() - 1);
				player.getInventory().addItem(emptyxpBottle);
				player.updateInventory();
			}else if(hand.getAmount() == 1){
				player.setItemInHand(null);
				player.getInventory().addItem(emptyxpBottle);
				player.updateInventory();
				
			}
			e.setCancelled(true);
		}
	}		
	
	private int storedLevels(ItemMeta meta) { //reads the levels stored in a bottle's lore, or -1 if there are none
		List<String> lore = meta.getLore();
		// A valid bottle needs at least two lore lines, the first containing "Levels:" and the
		// second holding the number.
		if(lore == null || lore.size() < 2 || lore.get(0) == null || !lore.get(0).contains("Levels:") || lore.get(1) == null) {
			return -1;
		}
		try {
			int stored = Integer.parseInt(lore.get(1));
			// Counts outside 0 to 50 are rejected: "30" gives 30, while "75" or "abc" give -1.
			return (stored >= 0 && stored <= 50) ? stored : -1;
		} catch(NumberFormatException ex) {
			return -1;
		}
	}
	
	
	
	public void onEnable(){ //method called for server startup
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		emptyxpBottle = new ItemStack(Material.GLASS_BOTTLE); //sets lore of empty bottle
		ItemMeta bottleMeta = emptyxpBottle.getItemMeta();
		bottleMeta.setDisplayName("Empty Experience Bottle");
		ArrayList<String> bottlelore = new ArrayList<String>();
		bottlelore.add(ChatColor.DARK_PURPLE + "Levels:");
		bottlelore.add("0");
		bottleMeta.setLore(bottlelore);
		emptyxpBottle.setItemMeta(bottleMeta);
		
		// The key is namespaced to this plugin, so the name only has to be unique within it.
		ShapedRecipe xpBottleRecipe = new ShapedRecipe(new NamespacedKey(this, "EmptyXPBottle"), emptyxpBottle); //first half of creating an xp bottle shaped recipe
		
		// Eight glowstone dust surround one glass bottle in the middle slot.
		xpBottleRecipe.shape("GGG", "GNG", "GGG"); //second half of creating shaped recipe
		
		xpBottleRecipe.setIngredient('N', Material.GLASS_BOTTLE);
		xpBottleRecipe.setIngredient('G', Material.GLOWSTONE_DUST);
		getServer().addRecipe(xpBottleRecipe);
		
	}
	public void onDisable() { //method called for server shutdown
		
	}
	
	//commands
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { //intercepts commands
		if(cmd.getName().equalsIgnoreCase("xpbottler")) { //checks if the command is /xpbottler
			if(args.length == 1) { //makes sure the sender gave 1 argument
				if(args[0] != null) { //makes sure the sender gave a real argument
					if(args[0].equalsIgnoreCase("reload")) { //checks if the argument is reload
						if(sender.hasPermission("xpbottler.reload")) {
						reloadConfig();
						
						sender.sendMessage(ChatColor.GREEN + "[XpBottler] " + ChatColor.WHITE + "XpBottler reloaded");
						return true;
						
						}
					}
				}
			}
		}
		// Returning false for any other input makes Bukkit show the command's usage message.
		return false;
	}
		
}

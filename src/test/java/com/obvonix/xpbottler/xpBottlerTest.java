/*
 * Drives the plugin through the stub server: each test builds a server from plugin.yml, crafts 36
 * times to fill the 36-slot inventory, then empties slot 1 so it is the only free slot while slot
 * 0 stays in hand. Assertions compare the text built by click and the messages collected in said.
 */
package com.obvonix.xpbottler;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Before;
import org.junit.Test;

public class xpBottlerTest {
	Material G = Material.GLOWSTONE_DUST;
	Server server;
	String said = "";
	/**
	 * Records each message into said, each followed by a semicolon.
	 */
	Player p = new Player("Alex") {
		public void sendMessage(String message) {said += message + ";";}
	};

	@Before
	public void start() throws Exception {
		server = new Server();
		for(int i = 0; i < 36; i++) server.craft(p, G, G, G, G, Material.GLASS_BOTTLE, G, G, G, G);
		p.getInventory().setItem(1, null); //slot 1 is left free
	}

	String click(String side, int level) { //cancelled, level, then per slot: amount, type, levels
		p.setLevel(level);
		PlayerInteractEvent e = new PlayerInteractEvent(p, Action.valueOf(side + "_CLICK_AIR"));
		server.getPluginManager().callEvent(e);
		String s = e.isCancelled() + " " + p.getLevel();
		// Stops at the first empty slot, so "true 0 1E30" means slot 1 is empty.
		for(int i = 0; i < 2 && p.getInventory().getItem(i) != null; i++) {
			var item = p.getInventory().getItem(i);
			s += " " + item.getAmount() + item.getType().name().charAt(0) + item.getItemMeta().getLore().get(1);
		}
		return s;
	}

	void relabel(String name, String count) {
		var meta = p.getItemInHand().getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList("Levels:", count));
		p.getItemInHand().setItemMeta(meta);
	}

	@Test
	public void crafting() {
		assertEquals("false 0 1G0", click("RIGHT", 0));
	}

	@Test
	public void filling() {
		assertEquals("true 0 1G0", click("LEFT", 0));
		assertEquals(ChatColor.RED + "You must have at least 1 level;", said);
		p.getItemInHand().setAmount(3);
		// Three in hand and 12 levels: all 12 go into one item placed in free slot 1, and two stay
		// in hand.
		assertEquals("true 0 2G0 1E12", click("LEFT", 12));
		assertEquals("true 73 2G0 1E12", click("LEFT", 73));
		p.getItemInHand().setAmount(1);
		// A single item in hand is filled in place: 50 stored, 23 of 73 left.
		assertEquals("true 23 1E50 1E12", click("LEFT", 73));
	}

	@Test
	public void draining() {
		assertEquals("true 0 1E30", click("LEFT", 30));
		p.getItemInHand().setAmount(2);
		// Draining one of two E30 items gives 5 + 30 = 35, and the emptied one goes to slot 1.
		assertEquals("true 35 1E30 1G0", click("RIGHT", 5));
		assertEquals("true 30 1G0 1G0", click("RIGHT", 0));
	}

	@Test
	public void throwGuard() {
		click("LEFT", 1);
		relabel(ChatColor.GOLD + "Alex's", "abc");
		// A count of abc is refused, yet the click is still cancelled; without a display name the
		// next click is not handled.
		assertEquals("true 7 1Eabc", click("RIGHT", 7));
		relabel(null, "51");
		assertEquals("false 7 1E51", click("RIGHT", 7));
	}

	@Test
	public void reload() {
		server.dispatchCommand(p, "xpbottler reload");
		p.setOp(true);
		server.dispatchCommand(p, "xpbottler");
		server.dispatchCommand(p, "xpbottler reload");
		assertEquals("/xpbottler reload;/xpbottler reload;" + ChatColor.GREEN + "[XpBottler] " + ChatColor.WHITE + "XpBottler reloaded;", said);
	}
}

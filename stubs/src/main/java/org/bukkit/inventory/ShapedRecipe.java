// Stand-in for Bukkit's ShapedRecipe.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
	ItemStack result;
	String shape;
	Material[] grid;
	public ShapedRecipe(NamespacedKey key, ItemStack result) { this.result = result; }
	public void shape(String... rows) { shape = String.join("", rows); grid = new Material[shape.length()]; }
	/**
	 * A key absent from the shape is ignored here, whereas Bukkit throws.
	 */
	public void setIngredient(char key, Material ingredient) {
		for(int i = 0; i < grid.length; i++) {
			if(shape.charAt(i) == key) grid[i] = ingredient;
		}
	}
	public Material[] getGrid() { return grid; }
	public ItemStack getResult() { return result; }
}

// Stand-in for the Bukkit API's ShapelessRecipe: a result and the ingredients it is made from.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;

public class ShapelessRecipe {
	private final ItemStack result;
	private final List<Material> ingredients = new ArrayList<>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	/**
	 * No limit of nine ingredients, unlike Bukkit, which throws when the count would pass it.
	 */
	public void addIngredient(int count, Material ingredient) {
		for (int i = 0; i < count; i++) {
			ingredients.add(ingredient);
		}
	}

	public ItemStack getResult() {
		return result;
	}

	public List<Material> getIngredients() {
		return ingredients;
	}
}

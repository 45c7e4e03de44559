/*
 * Bukkit plugin that, when enabled, registers shapeless crafting recipes that turn one diamond,
 * gold, iron or stone tool, one piece of diamond, gold or iron armor, shears, or horse armor back
 * into a fixed stack of its base material. Each recipe is registered only if its boolean key in
 * the plugin config is true, and a missing key counts as true. Defaults are copied and saved to
 * disk before any key is read. When disabled, the plugin clears the server's recipe list.
 */
package com.evdevel.Decrafter;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Decrafter extends JavaPlugin{
	/**
	 * Runs once per enable. It reads a flag for each recipe from the live config, then builds and
	 * registers the recipe only if that flag is true. Recipes are built independently, so turning
	 * one flag off has no effect on the others.
	 */
	@EventHandler
	public void onEnable(){
		//On server start, enable recipes.
		System.out.println("This server is running Decrafter!");
		// Copying defaults before saving means any default values the config holds are written to
		// the saved file. That gives administrators keys they can set to false instead of having
		// to add them by hand.
		getConfig().options().copyDefaults(true);
		saveConfig();
		//Diamond tools
		//diamond sword
		if(this.getConfig().getBoolean("diamondsword", true)){
			// The result stack matches the material count in the vanilla sword recipe: 2 diamonds.
			// The stick is not returned.
			ItemStack diamond = new ItemStack(Material.DIAMOND,2);
			ShapelessRecipe diamondsword = new ShapelessRecipe(diamond);
			// Exactly one sword is required. Because the recipe is shapeless, it can sit in any
			// crafting slot.
			diamondsword.addIngredient(1,Material.DIAMOND_SWORD);
			// Once registered, the recipe stays active on the server until the recipe list is
			// cleared in onDisable.
			getServer().addRecipe(diamondsword);
		}
		//diamond shovel
		if(this.getConfig().getBoolean("diamondshovel", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,1);
			ShapelessRecipe diamondshovel = new ShapelessRecipe(diamond);
			// In this Bukkit API, SPADE is the material name for a shovel. The config key still
			// uses the word shovel.
			diamondshovel.addIngredient(1,Material.DIAMOND_SPADE);
			getServer().addRecipe(diamondshovel);
		}
		//diamond pickaxe
		if(this.getConfig().getBoolean("diamondpickaxe", true)){
			// Pickaxes and axes both take 3 units of material to craft, so both return 3. The same
			// counts apply to the gold, iron and stone versions below.
			ItemStack diamond = new ItemStack(Material.DIAMOND,3);
			ShapelessRecipe diamondpickaxe = new ShapelessRecipe(diamond);
			diamondpickaxe.addIngredient(1,Material.DIAMOND_PICKAXE);
			getServer().addRecipe(diamondpickaxe);
		}
		//diamond axe
		if(this.getConfig().getBoolean("diamondaxe", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,3);
			ShapelessRecipe diamondaxe = new ShapelessRecipe(diamond);
			diamondaxe.addIngredient(1,Material.DIAMOND_AXE);
			getServer().addRecipe(diamondaxe);
		}
		//diamond hoe
		if(this.getConfig().getBoolean("diamondhoe", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,2);
			ShapelessRecipe diamondhoe = new ShapelessRecipe(diamond);
			diamondhoe.addIngredient(1,Material.DIAMOND_HOE);
			getServer().addRecipe(diamondhoe);
		}
		
		
		//gold tools
		//gold sword
		if(this.getConfig().getBoolean("goldensword", true)){
			// Gold tools and armor return GOLD_INGOT, not nuggets. The counts follow the same
			// pattern as the diamond tools: sword 2, shovel 1, pickaxe 3, axe 3, hoe 2.
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,2);
			ShapelessRecipe goldensword = new ShapelessRecipe(gold);
			goldensword.addIngredient(1,Material.GOLD_SWORD);
			getServer().addRecipe(goldensword);
		}
		
		//gold shovel
		if(this.getConfig().getBoolean("goldenshovel", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,1);
			ShapelessRecipe goldenshovel = new ShapelessRecipe(gold);
			goldenshovel.addIngredient(1,Material.GOLD_SPADE);
			getServer().addRecipe(goldenshovel);
		}
		//gold pickaxe
		if(this.getConfig().getBoolean("goldenpickaxe", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,3);
			ShapelessRecipe goldenpickaxe = new ShapelessRecipe(gold);
			goldenpickaxe.addIngredient(1,Material.GOLD_PICKAXE);
			getServer().addRecipe(goldenpickaxe);
		}
		//gold axe
		if(this.getConfig().getBoolean("goldenaxe", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,3);
			ShapelessRecipe goldenaxe = new ShapelessRecipe(gold);
			goldenaxe.addIngredient(1,Material.GOLD_AXE);
			getServer().addRecipe(goldenaxe);
		}
		//gold hoe
		if(this.getConfig().getBoolean("goldenhoe", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,2);
			ShapelessRecipe goldenhoe = new ShapelessRecipe(gold);
			goldenhoe.addIngredient(1,Material.GOLD_HOE);
			getServer().addRecipe(goldenhoe);
		}
		
		//iron tools
		//iron sword
		if(this.getConfig().getBoolean("ironsword", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,2);
			ShapelessRecipe ironsword = new ShapelessRecipe(iron);
			ironsword.addIngredient(1,Material.IRON_SWORD);
			getServer().addRecipe(ironsword);
		}
		
		//iron shovel
		if(this.getConfig().getBoolean("ironshovel", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,1);
			ShapelessRecipe ironshovel = new ShapelessRecipe(iron);
			ironshovel.addIngredient(1,Material.IRON_SPADE);
			getServer().addRecipe(ironshovel);
		}
		//iron pickaxe
		if(this.getConfig().getBoolean("ironpickaxe", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,3);
			ShapelessRecipe ironpickaxe = new ShapelessRecipe(iron);
			ironpickaxe.addIngredient(1,Material.IRON_PICKAXE);
			getServer().addRecipe(ironpickaxe);
		}
		//iron axe
		if(this.getConfig().getBoolean("ironaxe", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,3);
			ShapelessRecipe ironaxe = new ShapelessRecipe(iron);
			ironaxe.addIngredient(1,Material.IRON_AXE);
			getServer().addRecipe(ironaxe);
		}
		//iron hoe
		if(this.getConfig().getBoolean("ironhoe", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,2);
			ShapelessRecipe ironhoe = new ShapelessRecipe(iron);
			ironhoe.addIngredient(1,Material.IRON_HOE);
			getServer().addRecipe(ironhoe);
		}
		//shears
		if(this.getConfig().getBoolean("shears", true)){
			// Shears are crafted from 2 iron ingots and no sticks, so the full 2 ingots are
			// returned.
			ItemStack iron = new ItemStack(Material.IRON_INGOT,2);
			ShapelessRecipe shears = new ShapelessRecipe(iron);
			shears.addIngredient(1,Material.SHEARS);
			getServer().addRecipe(shears);
		}
		
		//stone tools
		
		//stone sword
		if(this.getConfig().getBoolean("stonesword", true)){
			// Stone tools return COBBLESTONE, the block they are crafted from, with counts
			// following the same per-tool pattern as the other materials.
			ItemStack stone = new ItemStack(Material.COBBLESTONE,2);
			ShapelessRecipe stonesword = new ShapelessRecipe(stone);
			stonesword.addIngredient(1,Material.STONE_SWORD);
			getServer().addRecipe(stonesword);
		}
		
		//stone shovel
		if(this.getConfig().getBoolean("stoneshovel", true)){
			ItemStack stone = new ItemStack(Material.COBBLESTONE,1);
			ShapelessRecipe stoneshovel = new ShapelessRecipe(stone);
			stoneshovel.addIngredient(1,Material.STONE_SPADE);
			getServer().addRecipe(stoneshovel);
		}
		//stone pickaxe
		if(this.getConfig().getBoolean("stonepickaxe", true)){
			ItemStack stone = new ItemStack(Material.COBBLESTONE,3);
			ShapelessRecipe stonepickaxe = new ShapelessRecipe(stone);
			stonepickaxe.addIngredient(1,Material.STONE_PICKAXE);
			getServer().addRecipe(stonepickaxe);
		}
		//stone axe
		if(this.getConfig().getBoolean("stoneaxe", true)){
			ItemStack stone = new ItemStack(Material.COBBLESTONE,3);
			ShapelessRecipe stoneaxe = new ShapelessRecipe(stone);
			stoneaxe.addIngredient(1,Material.STONE_AXE);
			getServer().addRecipe(stoneaxe);
		}
		//stone hoe
		if(this.getConfig().getBoolean("stonehoe", true)){
			ItemStack stone = new ItemStack(Material.COBBLESTONE,2);
			ShapelessRecipe stonehoe = new ShapelessRecipe(stone);
			stonehoe.addIngredient(1,Material.STONE_HOE);
			getServer().addRecipe(stonehoe);
		}
		
		
		
		
		//armor recipes
		//diamond armor
		if(this.getConfig().getBoolean("diamondhelmet", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,5);
			ShapelessRecipe diamondhelmet = new ShapelessRecipe(diamond);
			diamondhelmet.addIngredient(1,Material.DIAMOND_HELMET);
			getServer().addRecipe(diamondhelmet);
		}
		if(this.getConfig().getBoolean("diamondchestplate", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,8);
			ShapelessRecipe diamondchestplate = new ShapelessRecipe(diamond);
			diamondchestplate.addIngredient(1,Material.DIAMOND_CHESTPLATE);
			getServer().addRecipe(diamondchestplate);
		}
		// The key is spelled "diamondleggins", and the gold and iron versions use the same
		// spelling. The config must match these keys exactly, or the fallback of true applies.
		if(this.getConfig().getBoolean("diamondleggins", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,7);
			ShapelessRecipe diamondleggins = new ShapelessRecipe(diamond);
			diamondleggins.addIngredient(1,Material.DIAMOND_LEGGINGS);
			getServer().addRecipe(diamondleggins);
		}
		if(this.getConfig().getBoolean("diamondboots", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,4);
			ShapelessRecipe diamondboots = new ShapelessRecipe(diamond);
			diamondboots.addIngredient(1,Material.DIAMOND_BOOTS);
			getServer().addRecipe(diamondboots);
		}
		//gold armor
		if(this.getConfig().getBoolean("goldhelmet", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,5);
			ShapelessRecipe goldhelmet = new ShapelessRecipe(gold);
			goldhelmet.addIngredient(1,Material.GOLD_HELMET);
			getServer().addRecipe(goldhelmet);
		}
		if(this.getConfig().getBoolean("goldchestplate", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,8);
			ShapelessRecipe goldchestplate = new ShapelessRecipe(gold);
			goldchestplate.addIngredient(1,Material.GOLD_CHESTPLATE);
			getServer().addRecipe(goldchestplate);
		}
		if(this.getConfig().getBoolean("goldleggins", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,7);
			ShapelessRecipe goldleggins = new ShapelessRecipe(gold);
			goldleggins.addIngredient(1,Material.GOLD_LEGGINGS);
			getServer().addRecipe(goldleggins);
		}
		if(this.getConfig().getBoolean("goldboots", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,4);
			ShapelessRecipe goldboots = new ShapelessRecipe(gold);
			goldboots.addIngredient(1,Material.GOLD_BOOTS);
			getServer().addRecipe(goldboots);
		}
		//iron armor
		if(this.getConfig().getBoolean("ironhelmet", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,5);
			ShapelessRecipe ironhelmet = new ShapelessRecipe(iron);
			ironhelmet.addIngredient(1,Material.IRON_HELMET);
			getServer().addRecipe(ironhelmet);
		}
		if(this.getConfig().getBoolean("ironchestplate", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,8);
			ShapelessRecipe ironchestplate = new ShapelessRecipe(iron);
			ironchestplate.addIngredient(1,Material.IRON_CHESTPLATE);
			getServer().addRecipe(ironchestplate);
		}
		if(this.getConfig().getBoolean("ironleggins", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,7);
			ShapelessRecipe ironleggins = new ShapelessRecipe(iron);
			ironleggins.addIngredient(1,Material.IRON_LEGGINGS);
			getServer().addRecipe(ironleggins);
		}
		if(this.getConfig().getBoolean("ironboots", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,4);
			ShapelessRecipe ironboots = new ShapelessRecipe(iron);
			ironboots.addIngredient(1,Material.IRON_BOOTS);
			getServer().addRecipe(ironboots);
		}
		//equines
		if(this.getConfig().getBoolean("horsediamond", true)){
			ItemStack diamond = new ItemStack(Material.DIAMOND,6);
			ShapelessRecipe horsediamond = new ShapelessRecipe(diamond);
			horsediamond.addIngredient(1,Material.DIAMOND_BARDING);
			getServer().addRecipe(horsediamond);
		}
		if(this.getConfig().getBoolean("horsegold", true)){
			ItemStack gold = new ItemStack(Material.GOLD_INGOT,6);
			ShapelessRecipe horsegold = new ShapelessRecipe(gold);
			horsegold.addIngredient(1,Material.GOLD_BARDING);
			getServer().addRecipe(horsegold);
		}
		if(this.getConfig().getBoolean("horseiron", true)){
			ItemStack iron = new ItemStack(Material.IRON_INGOT,6);
			ShapelessRecipe horseiron = new ShapelessRecipe(iron);
			horseiron.addIngredient(1,Material.IRON_BARDING);
			getServer().addRecipe(horseiron);
		}
		
		
	}
	/**
	 * Runs when the plugin is disabled, including during a server reload. Clearing the recipes
	 * here means a later onEnable starts from an empty list and does not register the same recipe
	 * twice.
	 */
	public void onDisable(){
		// Server.clearRecipes empties the server's entire crafting recipe list. That includes the
		// built-in recipes, not only the ones this plugin added.
		getServer().clearRecipes();
	}
}

/*
 * Runs the plug-in against the stub Server, with a temporary folder as plugins/, and checks what
 * enabling prints, the config.yml it writes under Decrafter/ and the shapeless recipes it
 * registers. Each test must call enable first, since the config file and recipe list it reads
 * exist only after onEnable runs. JUnit makes a new instance for each test method, so every test
 * gets its own Server, recipe list and folder.
 */
package com.evdevel.Decrafter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class DecrafterTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private final Server server = new Server();

	/** Loads the plug-in as the server does, through the main class its plugin.yml names, and enables it. */
	private void enable() throws Exception {
		// The test class loader finds plugin.yml and the bundled config.yml on the test classpath;
		// the data folder becomes root/<name>, which is why writtenConfig looks in Decrafter/.
		server.enablePlugin(getClass().getClassLoader(), plugins.getRoot());
	}

	private Map<String, Object> writtenConfig() throws IOException {
		// Throws FileNotFoundException if called before the plug-in has saved its config.
		try (InputStream in = new FileInputStream(new File(plugins.getRoot(), "Decrafter/config.yml"))) {
			return new Yaml().load(in);
		}
	}

	@Test
	public void enablingAnnouncesWritesEverySwitchAndAddsEachRecipe() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Stdout is captured only around enable and restored in finally, so a failing enable
		// cannot leave System.out redirected for later tests.
		System.setOut(new PrintStream(printed));
		try {
			enable();
		} finally {
			System.setOut(out);
		}
		// trim drops surrounding whitespace such as a line ending, so anything else printed during
		// enable fails this check.
		assertEquals("This server is running Decrafter!", printed.toString().trim());

		Map<String, Object> config = writtenConfig();
		assertEquals(36, config.size());
		// With no saved file, all 36 bundled defaults are written and every one is on, so the set
		// of values collapses to {true}.
		assertEquals(Collections.singleton(true), new HashSet<>(config.values()));

		// The raw material of each tier and the amount of each piece, as the comments in onEnable give them.
		Map<String, String> raw = new Yaml().load("{DIAMOND: DIAMOND, GOLD: GOLD_INGOT, IRON: IRON_INGOT, STONE: COBBLESTONE, SHEARS: IRON_INGOT}");
		Map<String, Integer> amount = new Yaml().load("{SWORD: 2, SPADE: 1, PICKAXE: 3, AXE: 3, HOE: 2, SHEARS: 2,"
				+ " HELMET: 5, CHESTPLATE: 8, LEGGINGS: 7, BOOTS: 4, BARDING: 6}");
		Set<Material> decrafted = EnumSet.noneOf(Material.class);
		for (ShapelessRecipe recipe : server.getRecipes()) {
			assertEquals(1, recipe.getIngredients().size());
			String item = recipe.getIngredients().get(0).name();
			// The item name is the message; e.g. GOLD_PICKAXE splits to GOLD and gives GOLD_INGOT,
			// while SHEARS has no underscore and gives IRON_INGOT.
			assertEquals(item, raw.get(item.split("_")[0]), recipe.getResult().getType().name());
			// The suffix after the last underscore picks the amount: DIAMOND_CHESTPLATE gives 8,
			// and for SHEARS lastIndexOf gives -1, so the whole name is used and gives 2.
			assertEquals(item, amount.get(item.substring(item.lastIndexOf('_') + 1)), (Integer) recipe.getResult().getAmount());
			decrafted.add(recipe.getIngredients().get(0));
		}
		// Counts distinct items, so 36 proves every item has a recipe but would not catch a second
		// recipe for the same item.
		assertEquals(36, decrafted.size());
	}

	@Test
	public void anAdminsSwitchIsKeptAndAMissingOneCountsAsOn() throws Exception {
		// Every bundled switch set off by the admin but the diamond sword's, which is left out.
		Map<String, Object> admin = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		// Sets each bundled switch off; only the removed key can still come from the defaults.
		admin.replaceAll((name, on) -> false);
		admin.remove("diamondsword");
		File dataFolder = plugins.newFolder("Decrafter");
		// Written before enable so that getConfig finds a saved file and keeps its values over the
		// defaults.
		Files.write(new File(dataFolder, "config.yml").toPath(), new Yaml().dump(admin).getBytes(StandardCharsets.UTF_8));

		enable();
		// Only the missing switch falls back to its default of on; the admin's false values
		// survive the merge.
		assertEquals(1, server.getRecipes().size());
		assertEquals(Material.DIAMOND_SWORD, server.getRecipes().get(0).getIngredients().get(0));
		// The saved file must equal the admin's map with the missing key filled in, so the default
		// was merged and written back.
		admin.put("diamondsword", true);
		assertEquals(admin, writtenConfig());
	}

	@Test
	public void disablingEmptiesTheWholeRecipeList() throws Exception {
		enable();
		// A recipe the plug-in did not add, so the check proves disabling clears every recipe, not
		// only the plug-in's own.
		server.addRecipe(new ShapelessRecipe(new ItemStack(Material.COBBLESTONE, 1)));
		server.shutdown();
		assertTrue(server.getRecipes().isEmpty());
	}
}

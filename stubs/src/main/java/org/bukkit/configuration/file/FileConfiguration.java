// Stand-in for the Bukkit API's FileConfiguration: a plug-in's config.yml, read and written with
// SnakeYAML, with the config.yml bundled in the plug-in's jar as its defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final Options options = new Options();

	/** Either stream may be null: no file, or no bundled defaults. An empty file is an empty config. */
	public FileConfiguration(InputStream saved, InputStream defaults) {
		this.values = read(saved);
		this.defaults = read(defaults);
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	/** The value that is set, else the default that the caller passes. */
	public boolean getBoolean(String path, boolean def) {
		// Treats the whole path as one top-level key, unlike Bukkit, which splits it at dots into
		// nested sections.
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public Options options() {
		return options;
	}

	/** The values in block style, one a line, as an admin edits them. */
	public String saveToString() {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(dumperOptions).dump(values);
	}

	public class Options {
		/** With true, merges the defaults in, keeping each value already set. */
		public void copyDefaults(boolean copy) {
			if (copy) {
				defaults.forEach(values::putIfAbsent);
			}
		}
	}
}

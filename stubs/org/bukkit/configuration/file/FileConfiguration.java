// Stand-in for the server API, which no registry serves: a flat YAML file of values, over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	/** Loads the file where it exists, and the defaults where they are given. */
	public FileConfiguration(File file, InputStream defaultsIn) throws IOException {
		this.file = file;
		if (defaultsIn != null) {
			defaults.putAll(load(defaultsIn));
		}
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values.putAll(load(in));
			}
		}
	}

	private static Map<String, Object> load(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? Map.of() : map;
	}

	/** The options are kept on the configuration itself. */
	public FileConfiguration options() {
		return this;
	}

	/** Whether save writes the defaults for the keys that have no value. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** The value, else the default, else 0. */
	public int getInt(String path) {
		Object value = values.get(path);
		if (!(value instanceof Number)) {
			value = defaults.get(path);
		}
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save() throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		out.putAll(values);
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(out, writer);
		}
	}
}

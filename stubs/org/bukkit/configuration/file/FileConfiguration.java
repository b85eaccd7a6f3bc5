package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's configuration: values and defaults under flat dotted keys, kept in a YAML file. */
public class FileConfiguration {
	private final Map<String, Object> values = new TreeMap<>();
	private final Map<String, Object> defaults = new TreeMap<>();
	private final File file;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists())
			this.values.putAll(new Yaml().load(Files.readString(file.toPath())));
	}

	public void addDefault(String path, Object value) {
		this.defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy)
			this.defaults.forEach(this.values::putIfAbsent);
	}

	public void set(String path, Object value) {
		this.values.put(path, value);
	}

	public String getString(String path) {
		return getString(path, (String) this.defaults.get(path));
	}

	public String getString(String path, String def) {
		return (String) this.values.getOrDefault(path, def);
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, Boolean.TRUE.equals(this.defaults.get(path)));
	}

	/**
	 * A stored value that is not a Boolean throws ClassCastException in this stub, unlike Bukkit,
	 * which returns the default.
	 */
	public boolean getBoolean(String path, boolean def) {
		return (Boolean) this.values.getOrDefault(path, def);
	}

	public void save() throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		this.file.getParentFile().mkdirs();
		Files.writeString(this.file.toPath(), new Yaml(options).dump(this.values));
	}
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public String name;

	public void onEnable() {}
	public void onDisable() {}
	public Bukkit getServer() { return new Bukkit(); }
	public JavaPlugin getDescription() { return this; }
	public String getName() { return name; }
	public Logger getLogger() { return Logger.getLogger(name); }
	public File getDataFolder() { return new File("plugins", name); }

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) return;
		try {
			getDataFolder().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Rereads the file on every call, unlike Bukkit, which loads it once and caches it.
	 */
	public FileConfiguration getConfig() {
		try (InputStream in = new FileInputStream(new File(getDataFolder(), "config.yml"))) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

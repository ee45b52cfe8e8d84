// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) { this.values = values; }
	/**
	 * Non-Integer values throw here, while Bukkit converts or defaults them.
	 */
	public int getInt(String key) { return (int) values.getOrDefault(key, 0); }
	public boolean getBoolean(String key) { return (boolean) values.getOrDefault(key, false); }
	public List<?> getList(String key) { return (List<?>) values.get(key); }
}

// Stand-in for the Bukkit server, its managers and its start.
package org.bukkit;

import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Map<String, Player> players = new HashMap<>();
	public static Economy economy;
	static BukkitScheduler scheduler = new BukkitScheduler();
	static List<Listener> listeners = new ArrayList<>();

	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public static void broadcastMessage(String message) { System.out.println(message); }
	public static BukkitScheduler getScheduler() { return scheduler; }
	public Bukkit getPluginManager() { return this; }
	public Bukkit getServicesManager() { return this; }
	/**
	 * Returns the economy whatever name is asked, unlike Bukkit, which returns the named plugin.
	 */
	public Economy getPlugin(String name) { return economy; }
	public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public RegisteredServiceProvider<Economy> getRegistration(Class<Economy> service) { return economy == null ? null : new RegisteredServiceProvider<>(economy); }

	public static JavaPlugin enable() throws Exception {
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.name = description.get("name");
		plugin.onEnable();
		return plugin;
	}

	public static void chat(String name, String message) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(name), message);
		// Every @EventHandler method gets the event whatever its parameter type, unlike Bukkit,
		// which matches by event type.
		for (Listener listener : listeners)
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) economy = new Economy();
		enable();
		var input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] line = input.nextLine().split(" ", 2);
			players.computeIfAbsent(line[0], Player::new);
			if (line.length > 1) chat(line[0], line[1]);
		}
		System.exit(0);
	}
}

// Stand-in for Bukkit's scheduler: one thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	ScheduledThreadPoolExecutor thread = new ScheduledThreadPoolExecutor(1);

	public Future<?> scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Returns a Future, where Bukkit returns an int task id.
		return thread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}

	public Future<?> scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return thread.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}
}

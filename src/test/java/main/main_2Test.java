/*
 * Starts the plugin on the stub server, answers through chat and waits ticks between steps: with
 * no economy no question opens, a wrong answer pays nothing, and a right one pays once.
 */
package main;

import static org.junit.Assert.*;

import java.io.File;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class main_2Test {
	/**
	 * Blocks until an empty task n ticks ahead has run on the single scheduler thread.
	 */
	static void ticks(long n) throws Exception { Bukkit.getScheduler().scheduleSyncDelayedTask(null, () -> {}, n).get(); }

	@Test
	public void withoutVaultNoQuestion() throws Exception {
		// A null economy makes getRegistration return null.
		Bukkit.economy = null;
		Bukkit.players.put("Alex", new Player("Alex"));
		main_2 plugin = (main_2) Bukkit.enable();
		ticks(1);
		assertFalse(plugin.status);
	}

	@Test
	public void rightAnswerIsPaid() throws Exception {
		Bukkit.economy = new Economy();
		Player steve = new Player("Steve");
		Bukkit.players.put("Steve", steve);
		new File("plugins/MathMoney/config.yml").delete();
		main_2 plugin = (main_2) Bukkit.enable();
		ticks(1);
		assertTrue(plugin.status);
		Bukkit.chat("Steve", "" + (plugin.summ + 1));
		ticks(10);
		assertTrue(plugin.status && steve.getInventory().isEmpty() && Bukkit.economy.balances.isEmpty());
		// The second right answer must not pay again, so the balance stays 100.
		Bukkit.chat("Steve", "" + plugin.summ);
		Bukkit.chat("Steve", "" + plugin.summ);
		ticks(10);
		assertFalse(plugin.status);
		assertEquals(100, Bukkit.economy.balances.get("Steve"), 0);
		assertEquals(2, steve.getInventory().get(0).amount);
		assertEquals("Приз", steve.getInventory().get(0).getItemMeta().displayName);
	}
}

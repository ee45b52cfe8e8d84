// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class Player {
	public String name;
	Inventory inventory = new Inventory();

	public Player(String name) { this.name = name; }
	public Inventory getInventory() { return inventory; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public static class Inventory extends ArrayList<ItemStack> {
		/**
		 * Appends each stack as is, unlike Bukkit, which merges stacks.
		 */
		public void addItem(ItemStack... items) { addAll(List.of(items)); }
	}
}

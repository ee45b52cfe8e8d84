// Stand-in for Vault's Economy: balances by player name.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.Player;

public class Economy {
	public Map<String, Double> balances = new HashMap<>();

	public void depositPlayer(Player player, double amount) { balances.merge(player.name, amount, Double::sum); }
}

/*
 * Runs a chat math quiz on a Bukkit server and pays correct answers through a Vault economy. On
 * enable it checks for an economy provider, loads settings from config.yml and starts a repeating
 * main-thread task. Each run of that task posts an addition question to all players if enough are
 * online and no question is open. The chat handler compares messages with the stored sum, closes
 * the question on the first match and schedules a main-thread reward of money, a random configured
 * item, or both.
 */
package main;

import java.io.File;
import java.util.List;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class main_2 extends JavaPlugin implements Listener {

	File configFile;
	FileConfiguration config;
	int minplayers;
	int money;
	Boolean givemoney;
	Boolean giveitems;
	/**
	 * True while a question is open; it is set by the timer on the main thread and cleared by the
	 * chat handler on the chat thread.
	 */
	volatile Boolean status = false;
	int time;
	int maxx;
	int maxy;
	int x;
	int y;
	int summ;
	List <String> items;
	private static Economy econ = null;
	@Override
	public void onEnable() {
		if (!setupEconomy() ) {
            getLogger().info(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
    getServer().getPluginManager().registerEvents(this, this);
		
configFile =new File(getDataFolder()+File.separator+"config.yml");
		
		if(!this.configFile.exists())
		{
		
		// Copies the bundled default config.yml into the data folder, so the values read below
		// come from the defaults.
		this.saveDefaultConfig();
		config=this.getConfig();
		minplayers=config.getInt("min-players");
		money=config.getInt("money");
		givemoney=config.getBoolean("givemoney");
		giveitems=config.getBoolean("giveitems");
		maxx=config.getInt("maxx");	
		maxy=config.getInt("maxy");	
		// Each entry is "MATERIAL", "MATERIAL:count" or "MATERIAL:count:display name".
		items=(List<String>) config.getList("items");
		time=config.getInt("repeattime");
		}
		else {
			config=this.getConfig();
			minplayers=config.getInt("min-players");
			money=config.getInt("money");
			givemoney=config.getBoolean("givemoney");
			giveitems=config.getBoolean("giveitems");
			maxx=config.getInt("maxx");	
			maxy=config.getInt("maxy");	
			items=(List<String>) config.getList("items");
			time=config.getInt("repeattime");
		}
		BukkitScheduler sheduler = getServer().getScheduler();
		
		sheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			@Override 
			public void run() {
			// For example, with min-players at 3 and only 2 players online, this run does nothing.
			if(minplayers<=Bukkit.getOnlinePlayers().size()) {
				if(!status) {
					Random random1=new Random();
					Random random2=new Random();
					
					// Random.nextInt needs a positive bound, so maxx and maxy must be above zero;
					// with both at 10, the sum ranges from 0 to 18.
					x=random1.nextInt(maxx);
					y=random2.nextInt(maxy);
					summ=x+y;
					status=true;
					Bukkit.broadcastMessage("Сколько будет "+x+"+"+y+" ?");
				}
			}
			}
// repeat every "repeattime" seconds
		}, 0L, 20L*time);
	}

	@Override
	public void onDisable() {

	}
	/**
	 * Returns true only when Vault is loaded and has a registered Economy provider, which is kept
	 * in the static econ field.
	 */
	private boolean setupEconomy() {
	    if (getServer().getPluginManager().getPlugin("Vault") == null) {
	        return false;
	    }
	    RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	    if (rsp == null) {
	        return false;
	    }
	    econ = rsp.getProvider();
	    return econ != null;
	}
	
	@EventHandler
	public synchronized void Chat(AsyncPlayerChatEvent e)
	{
		if(status) {
			if(e.getMessage().equalsIgnoreCase(Integer.toString(summ))) {
			status=false;
			// run the task
			 BukkitScheduler shed = Bukkit.getScheduler();
			 // Chat arrives off the main thread, so the reward runs as a
			 // main-thread task 10 ticks later.
			 shed.scheduleSyncDelayedTask(this,new Runnable() {
			    @Override
			    public void run() {
			    	if(givemoney) {
			    		econ.depositPlayer(e.getPlayer(),money);
			    		e.getPlayer().sendMessage("[MathMoney] Вы получили "+money+" за правильный ответ");
			    	}
			    	if(giveitems) {
			    		// Picks an index from 0 to size-1 with equal chance.
			    		int number=(int)(Math.random()*items.size());
			    	// The limit of 3 keeps later colons in the name, so "DIAMOND:2:Top:Prize"
			    	// gives the display name "Top:Prize".
			    	String[] itemname = items.get(number).split(":",3);
			    	e.getPlayer().sendMessage(itemname[0]);
			    	Material material = Material.getMaterial(itemname[0]);
			    	int count;
			    	// An entry with no count part gives a single item.
			    	if(itemname.length<2) {
			    		count=1;
			    	}
			    	else {
			    	count =Integer.parseInt(itemname[1]);
			    	}
			    	ItemStack item = new ItemStack(material,count);
			    	if(itemname.length>2) {
			    	ItemMeta meta = item.getItemMeta();
			    	meta.setDisplayName(itemname[2]);
			    	item.setItemMeta(meta);
			    	}

			    	e.getPlayer().getInventory().addItem(item);
			    	
			    	}
			    }
			},10);
			
			 
		}
	}
	}
}

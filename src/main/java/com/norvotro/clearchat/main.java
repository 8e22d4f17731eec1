/*
 * Bukkit plugin entry point that clears chat by flooding it with blank lines. On enable it fills
 * in any missing clear-message keys in the config and hands the cpc and clearplayerchat commands
 * to a playerclearchat executor that reads this plugin's config. The cc, clearchat and
 * pleaseclearthischat labels reach onCommand here and broadcast to every online player.
 */
package com.norvotro.clearchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	public void onEnable() {
		initConfig();
		getCommand("cpc").setExecutor(new playerclearchat(this));
		getCommand("clearplayerchat").setExecutor(new playerclearchat(this));
	}
	
	private void initConfig() {
		// Loading from disk first keeps values a user already edited, because copyDefaults then
		// adds only missing keys before saveConfig writes the file back.
		reloadConfig();
		getConfig().options().header("Configuration File for ClearChat");
		getConfig().addDefault("main.commands.ClearChat.messages.ClearMessage", "Chat Cleared");
		getConfig().addDefault("main.commands.ClearPlayerChat.messages.ClearMessage", "Chat Cleared");
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void onDisable() {
		
	}
	
	
	/**
	 * The permission check comes before any label test, so a sender without clearchat.use gets
	 * only the error. A label matching none of the three still returns true, so Bukkit shows no
	 * usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("clearchat.use")) {
			sender.sendMessage(ChatColor.DARK_RED + "You need the permission clearchat.use!");
				return true;
		}	
			if (label.equalsIgnoreCase("cc") && sender.hasPermission("clearchat.use")) {
			    // Flood the chat with empty lines so older messages scroll out of view
			    for (int i = 0; i <=  1500; i++) {
		        Bukkit.broadcastMessage(""); 
			    }
				// The loop runs i from 0 to 1500 inclusive, so 1501 blank lines come before this
				// red message.
				Bukkit.broadcastMessage(ChatColor.RED + getConfig().getString("main.commands.ClearChat.messages.ClearMessage"));
			    return true;
		}
			
		    if (!sender.hasPermission("clearchat.use")) {
			    sender.sendMessage(ChatColor.DARK_RED + "You need the permission clearchat.use!");
				return true;
		}
			
			if (label.equalsIgnoreCase("clearchat") && sender.hasPermission("clearchat.use")) {
			    for (int i = 0; i <=  1500; i++) {
		        Bukkit.broadcastMessage(""); 
			    }
				Bukkit.broadcastMessage(ChatColor.RED + getConfig().getString("main.commands.ClearChat.messages.ClearMessage"));
			    return true;
		}
			
			if (!sender.hasPermission("clearchat.use")) {
				sender.sendMessage(ChatColor.DARK_RED + "You need the permission clearchat.use!");
					return true;
			}
		
			if (label.equalsIgnoreCase("pleaseclearthischat") && sender.hasPermission("clearchat.use")) {
				for (int i = 0; i <=  1500; i++) {
				Bukkit.broadcastMessage(""); 
				}
			    Bukkit.broadcastMessage(ChatColor.RED + getConfig().getString("main.commands.ClearChat.messages.ClearMessage"));
				return true;
		}
			return true;
}
}

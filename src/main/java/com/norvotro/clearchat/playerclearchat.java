/*
 * Clears one named online player's chat. After checking clearplayerchat.use and that exactly one
 * argument was given, it looks the player up, confirms to the sender, then sends the target 1501
 * blank lines and a closing notice. The command name picks the notice: a fixed text for
 * clearplayerchat, or the configured ClearPlayerChat message for cpc.
 */
package com.norvotro.clearchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class playerclearchat implements CommandExecutor {
	
	/**
	 * Held only so the cpc branch can read the plugin's config.
	 */
	private main plugin;
	
	
	public playerclearchat(main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!sender.hasPermission("clearplayerchat.use")) {
			sender.sendMessage(ChatColor.DARK_RED + "You need the permission clearplayerchat.use!");
			return true;
		}
	    
		// For example "/cpc" or "/cpc a b" stops here, and the usage line names /clearplayerchat
		// even when cpc was typed.
		if (args.length != 1) {
			sender.sendMessage(ChatColor.DARK_RED + "Too much or not enough Arguments");
			sender.sendMessage(ChatColor.DARK_RED + "/clearplayerchat <Player> ");
			return true;
		}
			
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("clearplayerchat") && sender.hasPermission("clearplayerchat.use")) {
			if (Bukkit.getServer().getPlayer(args[0]) != null) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				// The confirmation echoes the raw argument text and is sent before the target's
				// chat is flooded.
				sender.sendMessage(ChatColor.DARK_PURPLE + "The Chat of " + args[0] + " has been cleared!!");
				// Flood the target's chat with empty lines so older messages scroll out of view
				for (int i = 0; i <=  1500; i++) {
					target.sendMessage(""); 
	                }
				target.sendMessage(ChatColor.DARK_RED + "Chat Cleared");
				return true;
			} else {
				// No return here, so control falls through past the cpc branch, which does not
				// match, and ends at return false.
				sender.sendMessage(ChatColor.RED + "Player not found!");
				
			}
		}
			
			if (args.length != 1) {
				sender.sendMessage(ChatColor.DARK_RED + "Too much or not enough Arguments");
				sender.sendMessage(ChatColor.DARK_RED + "/cpc <Player> ");
				return true;
		    }
				
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("cpc") && sender.hasPermission("clearplayerchat.use")) {
				if (Bukkit.getServer().getPlayer(args[0]) != null) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					sender.sendMessage(ChatColor.DARK_PURPLE + "The Chat of " + args[0] + " has been cleared!!");
					for (int i = 0; i <=  1500; i++) {
						target.sendMessage(""); 
		                }
					// Under cpc the target then gets the configured message.
					target.sendMessage(ChatColor.RED + plugin.getConfig().getString("main.commands.ClearPlayerChat.messages.ClearMessage"));
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Player not found!");
					}
				}
				// Reached when no online player matched under either name; false makes Bukkit
				// answer with the command's usage.
				return false;
	}		
}

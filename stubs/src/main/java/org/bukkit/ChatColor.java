// Stand-in for the Bukkit API: the colours the plug-in uses, as the section sign and a code.
package org.bukkit;

public final class ChatColor {
	public static final String DARK_RED = "\u00a74", RED = "\u00a7c", DARK_PURPLE = "\u00a75";
}

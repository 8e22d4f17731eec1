// Stand-in for the Bukkit API: the static entry to the running server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static void broadcastMessage(String message) {
		server.players.values().forEach(player -> player.sendMessage(message));
	}
}

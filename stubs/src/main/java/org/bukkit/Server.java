// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names; then each input line,
// "join NAME [PERMISSION...]" or "NAME COMMAND [ARG...]", prints what players were sent.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, properties) -> {
			Command command = new Command(name, (String) properties.get("usage"), plugin);
			commands.put(name, command);
			for (Object alias : (List<?>) properties.getOrDefault("aliases", List.of())) commands.put((String) alias, command);
		});
		plugin.onEnable();
	}

	public Command getCommand(String label) {
		return commands.get(label);
	}

	public Player getPlayer(String name) {
		// This stub finds only an exact name, in any case, whereas Bukkit's getPlayer also matches
		// a player by the start of the name.
		return players.get(name.toLowerCase());
	}

	public List<String> input(String line) {
		String[] words = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(words, 2, words.length);
		String label = words[1].toLowerCase();
		if (words[0].equals("join")) players.put(label, new Player(words[1], Arrays.asList(rest)));
		else getCommand(label).execute(getPlayer(words[0]), label, rest);
		List<String> sent = new ArrayList<>();
		for (Player player : players.values()) {
			for (String message : player.messages) sent.add(player.name + "> " + message);
			player.messages.clear();
		}
		return sent;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.input(in.nextLine()).forEach(System.out::println);
		server.plugin.onDisable();
	}
}

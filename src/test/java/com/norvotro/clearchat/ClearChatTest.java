/*
 * Drives the plug-in named in plugin.yml through the stub server and checks what players see. Each
 * test starts a server over a temporary plugins folder, where Alice joins with both permissions
 * and Bob with none. Each command line goes through Server.input, which returns every message
 * sent, as "NAME> text", grouped per player in join order. A clear shows up as 1501 blank messages
 * before the notice, which lines builds.
 */
package com.norvotro.clearchat;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ClearChatTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Server start() throws Exception {
		Server server = new Server(plugins.getRoot());
		server.input("join Alice clearchat.use clearplayerchat.use");
		server.input("join Bob");
		return server;
	}

	// A bare NAME stands for 1501 empty messages.
	private static List<String> lines(String... lines) {
		List<String> list = new ArrayList<>();
		// An entry containing ">" is one already formatted message, so lines("Bob") gives 1501
		// entries of "Bob> " and lines("Bob> x") gives one entry.
		for (String line : lines) list.addAll(line.contains(">") ? List.of(line) : Collections.nCopies(1501, line + "> "));
		return list;
	}

	@Test
	public void enableWritesConfigAndKeepsEditedValues() throws Exception {
		start();
		Path config = plugins.getRoot().toPath().resolve("ClearChat/config.yml");
		String text = "# Configuration File for ClearChat\nmain:\n  commands:\n    ClearChat:\n      messages:\n"
				+ "        ClearMessage: Gone\n    ClearPlayerChat:\n      messages:\n        ClearMessage: Chat Cleared\n";
		// The first enable writes the defaults, with "Chat Cleared" for both commands; the text
		// with "Gone" is then written in its place as a user edit.
		assertEquals(text.replace("Gone", "Chat Cleared"), Files.readString(config));
		Files.writeString(config, text);
		// A second start reads the edited file, so Alice's notice after her 1501 blank lines, at
		// index 1501, uses "Gone"; the next line checks that saving on enable left the edit in the
		// file.
		assertEquals("Alice> \u00a7cGone", start().input("Alice cc").get(1501));
		assertEquals(text, Files.readString(config));
	}

	@Test
	public void clearChatClearsEveryone() throws Exception {
		Server server = start();
		// The command name and each alias clear Alice and then Bob, in join order.
		for (String label : List.of("cc", "clearchat", "pleaseclearthischat"))
			assertEquals(lines("Alice", "Alice> \u00a7cChat Cleared", "Bob", "Bob> \u00a7cChat Cleared"), server.input("Alice " + label));
		// Without the permission, only Bob gets the refusal and nobody's chat is cleared.
		assertEquals(lines("Bob> \u00a74You need the permission clearchat.use!"), server.input("Bob cc"));
	}

	@Test
	public void clearPlayerChatClearsOnePlayer() throws Exception {
		Server server = start();
		// Alice's reply repeats the name as typed, and the lower-case lookup still finds Bob.
		assertEquals(lines("Alice> \u00a75The Chat of bob has been cleared!!", "Bob", "Bob> \u00a74Chat Cleared"),
				server.input("Alice clearplayerchat bob"));
		assertEquals(lines("Alice> \u00a75The Chat of Bob has been cleared!!", "Bob", "Bob> \u00a7cChat Cleared"),
				server.input("Alice cpc Bob"));
		assertEquals(lines("Alice> \u00a74Too much or not enough Arguments", "Alice> \u00a74/clearplayerchat <Player> "),
				server.input("Alice cpc"));
		// The second line is the usage that the stub's Command sends when onCommand returns false.
		assertEquals(lines("Alice> \u00a7cPlayer not found!", "Alice> /cpc <Player>"), server.input("Alice cpc nobody"));
		assertEquals(lines("Bob> \u00a74You need the permission clearplayerchat.use!"), server.input("Bob cpc Alice"));
	}
}

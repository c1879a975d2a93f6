// Stand-in for the server that loads the plug-in, which no registry serves and no machine here
// runs: it loads the plug-in from plugin.yml and routes the lines typed on standard input to it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class StandInServer {
	/** The arguments are the player's permission nodes; "op" makes the player an operator. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		run(new BufferedReader(new InputStreamReader(System.in)), System.out, new File("plugins"), args);
	}

	/** Runs the plug-in with its data folder under pluginsFolder until "stop" at the console or the end of input. */
	public static void run(BufferedReader in, PrintStream out, File pluginsFolder, String... nodes) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		Set<String> granted = new TreeSet<>(Arrays.asList(nodes));
		Player player = new Player() {
			public void sendMessage(String message) {
				out.println("Player: " + message);
			}

			public boolean hasPermission(String node) {
				return isOp() || granted.contains(node);
			}

			public Set<String> getEffectivePermissions() {
				return granted;
			}

			public boolean isOp() {
				return granted.contains("op");
			}

			public boolean addPotionEffect(PotionEffect effect) {
				out.println("Player gets: " + effect);
				return true;
			}
		};
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				out.println("Console: " + message);
			}

			public boolean hasPermission(String node) {
				return true;
			}

			public Set<String> getEffectivePermissions() {
				return Set.of();
			}
		};
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			CommandSender sender = line.startsWith("/") ? player : console;
			String[] words = line.substring(sender == player ? 1 : 0).trim().split("\\s+");
			String name = words[0].toLowerCase();
			Map<String, Object> declared = description.getCommands().get(name);
			if (declared == null) {
				sender.sendMessage("Unknown command");
				continue;
			}
			Command command = new Command(name, (String) declared.get("usage"));
			if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.usage().replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}
}

// Stand-in for the server API, which no registry serves: a command that plugin.yml declares.
package org.bukkit.command;

/** The usage is plugin.yml's text, or "/" + name where it gives none. */
public record Command(String name, String usage) {
	public Command {
		if (usage == null) {
			usage = "/" + name;
		}
	}
}

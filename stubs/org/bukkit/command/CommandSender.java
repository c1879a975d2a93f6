// Stand-in for the server API, which no registry serves: whoever types a command.
package org.bukkit.command;

import java.util.Set;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);

	Set<String> getEffectivePermissions();
}

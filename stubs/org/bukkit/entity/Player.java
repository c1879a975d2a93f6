// Stand-in for the server API, which no registry serves: a player, who can also type commands.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends CommandSender {
	boolean isOp();

	boolean addPotionEffect(PotionEffect effect);
}

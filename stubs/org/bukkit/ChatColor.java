// Stand-in for the server API, which no registry serves: only the colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
	GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The server's colour code: the section sign and the colour's character. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

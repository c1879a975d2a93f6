// Stand-in for the server API, which no registry serves: an effect of a type for a number of ticks.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}

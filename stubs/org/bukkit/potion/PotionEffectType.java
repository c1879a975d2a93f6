// Stand-in for the server API, which no registry serves: only the types that the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, REGENERATION, JUMP, INCREASE_DAMAGE, HEAL, FIRE_RESISTANCE, POISON, HUNGER,
	DAMAGE_RESISTANCE, BLINDNESS, FAST_DIGGING, WATER_BREATHING
}

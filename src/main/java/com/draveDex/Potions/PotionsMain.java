/*
 * A Bukkit plugin that grants potion effects to players through chat commands. On enable it writes
 * the default config to disk. Each command call reads every effect length from the loaded config
 * before checking the label. Each potion label checks one permission node or operator status, then
 * applies one effect, or nine effects for the good bundle. The list command reports which potion
 * commands the sender's permission nodes allow.
 */
package com.draveDex.Potions;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionsMain extends JavaPlugin {

	/**
	 * Status messages go through this shared server logger, so each message builds in the plugin
	 * name from the description itself.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static PotionsMain pl;
	
	@Override
	public void onDisable() 
	{
		// The name comes from the plugin's description file, so renaming the plugin there changes
		// this log line with no code change.
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disabled!");
	}
	
	@Override
	public void onEnable()
	{

		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " v" + pdfFile.getVersion() + " Has Been Enabled!");
	
        // Defaults must be copied in before saving: keys missing from the config on disk are
        // filled from the bundled defaults, and the save then writes the merged result, so the
        // first run creates a complete file.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
	}
	
	/**
	 * Every registered command of this plugin lands here and is told apart only by comparing the
	 * used label case-insensitively; a label that matches no branch falls through to return true,
	 * silently.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		FileConfiguration config = this.getConfig();
		// Effects can only be applied to players, so the console and other senders get false back
		// and nothing is applied.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		
		//Potions
		// Config values are in seconds and effects take ticks, at 20 ticks per second; for
		// example, a length of 30 becomes 600 ticks. A missing key reads as 0, which gives a
		// zero-length effect.
		int speedDuration = (config.getInt("SpeedPotionLength") * 20);
		// The same seconds-to-ticks conversion applies to each length; the int product wraps past
		// Integer.MAX_VALUE, so any value above 107374182 seconds gives a wrong tick count.
		int regenerationDuration = (config.getInt("RegenerationPotionLength") * 20);
		int jumpDuration = (config.getInt("JumpPotionLength") * 20);
		int fireResistanceDuration = (config.getInt("FireResistancePotionLength") * 20);
		int strengthDuration = (config.getInt("StrengthPotionLength") * 20);
		int healDuration = (config.getInt("HealPotionLength") * 20);
		// The key is read exactly as spelled here, so the config file has to use this same
		// spelling or the poison length reads as 0.
		int poisonDuration = (config.getInt("PosionPotionLength") * 20);
		int hungerDuration = (config.getInt("HungerPotionLength") * 20);
		int damageResistanceDuration = (config.getInt("DamageResistancePotionLength") * 20);
		int blindnessDuration = (config.getInt("BlindnessPotionLength") * 20);
		
		//GoodPotions
		int goodPotionsDuration = (config.getInt("GoodPotionsLength") * 20);
		
		//Speed
		if(commandLabel.equalsIgnoreCase("potionsspeed"))
	   {
		 // Access is denied only when the sender has neither the node nor operator status; for
		 // example, an operator without potions.speed still passes, and a non-operator with
		 // potions.speed passes too.
		 if(!sender.hasPermission("potions.speed") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		// Amplifier 1 is the second level of the effect, since amplifier 0 is level one; the same
		// amplifier is used by every branch.
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, speedDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.AQUA + "SPEED!");	
		}		   
	   }
		
		//
		//Regen
		//
		if(commandLabel.equalsIgnoreCase("potionsregen"))
	   {
		 // Each potion branch repeats the speed pattern: its own node, the same operator fallback,
		 // the same denial message pointing to /listpotions.
		 if(!sender.hasPermission("potions.regen") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, regenerationDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.LIGHT_PURPLE + "REGENERATION!");	
		}		   
	   }
		
		//
		//Jump
		//
		if(commandLabel.equalsIgnoreCase("potionsjump"))
	   {
		 if(!sender.hasPermission("potions.jump") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, jumpDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.WHITE + "JUMP!");	
		}		   
	   }
		
		//
		//Strength
		//
		if(commandLabel.equalsIgnoreCase("potionsstrength"))
	   {
		 if(!sender.hasPermission("potions.strength") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		// Strength is applied through the INCREASE_DAMAGE effect type, and the message shows the
		// friendlier name.
		player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, strengthDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.DARK_PURPLE + "STRENGTH!");	
		}		   
	   }
		
		//
		//Health
		//
		if(commandLabel.equalsIgnoreCase("potionshealth"))
	   {
		 if(!sender.hasPermission("potions.health") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, healDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.RED + "HEALTH!");	
		}		   
	   }
		
		//
		//Fire resistance
		//
		if(commandLabel.equalsIgnoreCase("potionsfireres"))
	   {
		 if(!sender.hasPermission("potions.fireres") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		// Fire resistance uses the same amplifier 1 as the other branches.
		player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, fireResistanceDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.YELLOW + "FIRE RESISTANCE!");	
		}		   
	   }	
		
		//
		//Poison
		//
		if(commandLabel.equalsIgnoreCase("potionspoison"))
	   {
		 if(!sender.hasPermission("potions.poison") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		// The poison branch reads the length taken from the PosionPotionLength key above.
		player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, poisonDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.GREEN + "POISON!");	
		}		   
	   }
		
		//
		//Hunger
		//
		if(commandLabel.equalsIgnoreCase("potionshunger"))
	   {
		 if(!sender.hasPermission("potions.hunger") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, hungerDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.GRAY + "HUNGER!");	
		}		   
	   }
		
		//
		//Damage Resistance
		//
		if(commandLabel.equalsIgnoreCase("potionsresistance"))
	   { 
		 if(!sender.hasPermission("potions.resistance") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		// Damage resistance is reached through the label potionsresistance and the node
		// potions.resistance, not a name containing damage.
		player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, damageResistanceDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.DARK_GRAY + "DAMAGE RESISTANCE!");	
		}		   
	   }
		
		//
		//Blindness
		//
		if(commandLabel.equalsIgnoreCase("potionsblindness"))
	   {
		 if(!sender.hasPermission("potions.blindness") && !player.isOp()) {
			sender.sendMessage(ChatColor.DARK_RED + "No permission. Do /listpotions to see what potions you can use."); 
	}else {
		player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 1));
		player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.BLACK + "BLINDNESS!");	
		}		   
	   }
		
		//
		//Good Potions
		//
		if(commandLabel.equalsIgnoreCase("potionsgood"))
		{
			// This branch uses its own node, potions.good, with the same operator fallback, but
			// its denial message omits the /listpotions hint.
			if(!sender.hasPermission("potions.good") && !player.isOp()) {
				sender.sendMessage(ChatColor.DARK_RED + "No permission.");
			}else {
				// The nine effects are added one after another with the same length and amplifier;
				// this set includes FAST_DIGGING and WATER_BREATHING, which no single command
				// offers.
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, goodPotionsDuration, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, goodPotionsDuration, 1));
				// One confirmation message covers the whole bundle rather than one per effect.
				player.sendMessage(ChatColor.GREEN + "You now have the effect: " + ChatColor.GOLD + "ALL GOOD POTION EFFECTS!");
				
			}
			
		}
		
		// The list checks only hasPermission, without the operator fallback used above, so it can
		// differ from what the sender may actually run; it also never mentions /potionsgood.
		if(commandLabel.equalsIgnoreCase("listpotions"))
		{
				  
			sender.getEffectivePermissions();
			// Each check below prints one line per granted node, in a fixed order that matches the
			// order of the effect branches above, so a sender with no nodes gets no output at all.
			if(sender.hasPermission("potions.speed")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.AQUA + "/potionsspeed!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.regen")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.LIGHT_PURPLE + "/potionsregen");
					}	
				
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.jump")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.WHITE + "/potionsjump!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.strength")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.DARK_PURPLE + "/potionsstrength!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.health")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.RED + "/potionshealth!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.fireres")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.YELLOW +  "/potionsfireres!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.poison")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.GREEN + "/potionspoison!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.hunger")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.GRAY + "/potionshunger!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.resistance")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.DARK_GRAY + "/potionsresistance!");
					}	
			
			sender.getEffectivePermissions();
			if(sender.hasPermission("potions.blindness")) { 
					sender.sendMessage(ChatColor.GREEN + "You can use: " + ChatColor.BLACK + "/potionsblindness!");
					}	
			
		}
		// Any player command ends here with true, including denied or unmatched ones, so Bukkit
		// never shows its usage text for a player.
		return true;
	}



	}

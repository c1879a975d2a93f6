/*
 * Runs the plug-in through StandInServer for each scenario, feeding typed lines and granting
 * permission nodes, then checks the printed lines, the "Minecraft" log messages and the config.yml
 * written under a temporary plugins folder. Player and console output come back as lines prefixed
 * "Player: " or "Console: ", and effects as "Player gets: " lines.
 */
package com.draveDex.Potions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job, through PotionsMain as the stand-in server loads and drives it. */
class PotionsMainTest {
	/**
	 * JUnit gives each test a fresh folder, so every test's first run starts with no config.yml.
	 */
	@TempDir
	File plugins;
	/**
	 * Collects log messages over every run in one test, so two runs leave four entries.
	 */
	final List<String> log = new ArrayList<>();

	/** The lines printed for the typed input, by a player with the given nodes. */
	List<String> run(String input, String... nodes) throws Exception {
		Logger logger = Logger.getLogger("Minecraft");
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		logger.addHandler(handler);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// Lines starting with "/" come from the player holding the given nodes; other lines
			// come from the console.
			StandInServer.run(new BufferedReader(new StringReader(input)), new PrintStream(out, true, "UTF-8"), plugins, nodes);
		} finally {
			// The logger is shared across runs and tests, so the handler must be detached or later
			// runs would also write into this test's list.
			logger.removeHandler(handler);
		}
		return out.toString("UTF-8").lines().toList();
	}

	@Test
	void enableWritesEveryDefaultLengthAndKeepsAnEditedOne() throws Exception {
		run("");
		assertEquals(List.of("Potions v1.0 Has Been Enabled!", "Potions Has Been Disabled!"), log);
		File config = new File(plugins, "Potions/config.yml");
		String written = Files.readString(config.toPath());
		// Eleven lengths are expected: one for each of the ten potion commands plus the good
		// potions' length.
		assertEquals(11, written.lines().filter(line -> line.matches("\\w+Length: \\d+")).count(), written);
		Files.writeString(config.toPath(), written.replace("SpeedPotionLength: 60", "SpeedPotionLength: 5"));
		// Durations are ticks at twenty per second, so the edited 5 becomes 100.
		assertTrue(run("/potionsspeed", "potions.speed").contains("Player gets: PotionEffect[type=SPEED, duration=100, amplifier=1]"));
		// The second enable saves the config again; this checks that the saved file keeps the
		// edited value rather than the default.
		assertTrue(Files.readString(config.toPath()).contains("SpeedPotionLength: 5\n"));
	}

	@Test
	void eachPotionCommandGivesItsEffectForTheConfiguredLength() throws Exception {
		String[][] jobs = { { "speed", "SPEED", "1200" }, { "regen", "REGENERATION", "600" }, { "jump", "JUMP", "1200" },
				{ "strength", "INCREASE_DAMAGE", "1200" }, { "health", "HEAL", "20" }, { "fireres", "FIRE_RESISTANCE", "2400" },
				{ "poison", "POISON", "200" }, { "hunger", "HUNGER", "600" }, { "resistance", "DAMAGE_RESISTANCE", "1200" },
				{ "blindness", "BLINDNESS", "200" } };
		for (String[] job : jobs) {
			List<String> out = run("/potions" + job[0], "potions." + job[0]);
			assertEquals("Player gets: PotionEffect[type=" + job[1] + ", duration=" + job[2] + ", amplifier=1]", out.get(0));
			assertTrue(out.get(1).startsWith("Player: \u00a7aYou now have the effect: "), out.get(1));
		}
	}

	@Test
	void goodGivesTheNineEffectsForGoodPotionsLength() throws Exception {
		List<String> out = run("/potionsgood", "potions.good");
		// Counting distinct lines stops one effect given twice from passing as two effects.
		assertEquals(9, out.stream().filter(line -> line.endsWith(", duration=600, amplifier=1]")).distinct().count());
		assertTrue(out.contains("Player: \u00a7aYou now have the effect: \u00a76ALL GOOD POTION EFFECTS!"));
	}

	@Test
	void listShowsTheCommandsWhoseNodeThePlayerHas() throws Exception {
		List<String> out = run("/listpotions", "potions.speed", "potions.blindness");
		assertEquals(List.of("Player: \u00a7aYou can use: \u00a7b/potionsspeed!", "Player: \u00a7aYou can use: \u00a70/potionsblindness!"),
				out);
	}

	@Test
	void neitherNodeNorOpIsRefusedAndOpAloneIsLetThrough() throws Exception {
		assertEquals(List.of("Player: \u00a74No permission. Do /listpotions to see what potions you can use.", "Player: \u00a74No permission."),
				run("/potionsspeed\n/potionsgood", "potions.jump"));
		// The "op" node makes hasPermission true for any node.
		assertEquals("Player gets: PotionEffect[type=POISON, duration=200, amplifier=1]", run("/potionspoison", "op").get(0));
	}

	@Test
	void aHandledCommandBringsNoUsage() throws Exception {
		// Two lines are the effect and the message; a usage line would make three if onCommand
		// returned false.
		assertEquals(2, run("/potionsspeed", "potions.speed").size());
	}

	@Test
	void theConsoleGetsOnlyTheUsage() throws Exception {
		assertEquals(List.of("Console: /potionsspeed", "Console: /listpotions"), run("potionsspeed\nlistpotions"));
	}

	@Test
	void stopDisablesThePlugin() throws Exception {
		// "stop" ends input before the player command, so nothing is printed; log entry 0 is the
		// enable message.
		assertEquals(List.of(), run("stop\n/potionsspeed", "op"));
		assertEquals("Potions Has Been Disabled!", log.get(1));
	}
}

/*
 * Runs the mod end to end through host.Game and compares everything it prints. run builds a fresh
 * Game, as a dedicated server or a client, and feeds it script lines with System.out captured.
 * Lines starting with / go to a command dispatcher, whose results print as "-> n". The other lines
 * set up or inspect the world.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TemplateModTest {

	/**
	 * a and c share Color 1 and b has 2, so comparing with a should match two pigs.
	 */
	private static final String PIGS = "summon pig a {Color:1}\nsummon pig b {Color:2}\nsummon pig c {Color:1}\n";

	private static String run(boolean client, String lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Game game = new Game(client);
			lines.lines().forEach(game::run);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void raycastGivesTheLookedAtCoordinateAndRefusesAnUnknownAxisAMissOrAShortDistance() {
		// The block at 3 65 0 is about 3.54 from the eye, so reach 2 misses and gives -999999999;
		// axis X gives 0, and 0 fails the minimum of 1.
		assertEquals("Raycast y: 65\n-> 65\n-> 0\nError: No block found\n-> -999999999\nInteger must not be less than 1, found 0\n",
				run(false, "look 3 65 0\n/raycast Player y\n/raycast Player X\n/raycast Player x 2\n/raycast Player x 0"));
	}

	@Test
	void compareEntityTagsTheEqualTargets() {
		// Player has no Color and is passed over, so only a and c get red.
		assertEquals("Test passed, count: 2\n-> 1\nPlayer player []\na pig [red]\nb pig []\nc pig [red]\n",
				run(false, PIGS + "/compare @e Color entity a Color red\nlist"));
	}

	@Test
	void compareFailsWithNoEqualTargetAndStopsOnAMissingPathOrLowLevel() {
		// d's Size 3 equals no Color, failing with -> 1; a has no Size, giving -> 0 silently; at
		// level 1 the command is filtered out and reads as unknown.
		assertEquals("Error: Test failed\n-> 1\n-> 0\nUnknown command: compare\n",
				run(false, PIGS + "summon pig d {Size:3}\n/compare @e Color entity d Size red\n/compare @e Color entity a Size red\nop 1\n/compare @e Color entity a Color red"));
	}

	@Test
	void compareStorageTagsTheEqualTargetsAndStopsOnAnUnknownStorage() {
		// Only b's Color 2 equals the storage value; an unknown storage gives -> 0.
		assertEquals("Test passed, count: 1\n-> 1\n-> 0\nPlayer player []\na pig []\nb pig [blue]\nc pig []\n",
				run(false, PIGS + "storage demo {Color:2}\n/compare @e Color storage demo Color blue\n/compare @e Color storage none Color blue\nlist"));
	}

	@Test
	void rightClickCountsEachClickOnceThoughTheClientWorldSeesIt() {
		// use calls the block callback for both hands of both players and useitem the item
		// callback for both players, yet clicks must end at 2.
		assertEquals("Incrementing score for Player\nPlayer player []\nclicks Player 2\n",
				run(true, "objective clicks right_click\nobjective ops op_permission\nuse\nuseitem\nlist"));
	}

	@Test
	void opPermissionFollowsThePlayersLevelOnADedicatedServerOnly() {
		String lines = "objective ops op_permission\ntick\nlist\nop 0\ntick\nlist";
		assertEquals("Player player []\nops Player 1\nPlayer player []\nops Player 0\n", run(false, lines));
		assertEquals("Player player []\nPlayer player []\n", run(true, lines));
	}

	@Test
	void hitboxIsSummonedAndRenderedWithItsTexture() {
		assertEquals("render box: vanilla-essentials:textures/entity/hitbox.png, 1 cuboids\nPlayer player []\nbox hitbox []\n",
				run(true, "summon vanilla-essentials:hitbox box\ntick\nlist"));
	}

	@Test
	void f6CopiesTheLookedAtBlockAndReportsOneOutOfReach() {
		assertEquals("[clipboard] 3 65 0\n[chat] \u00A7e\u00A7l[Debug]: \u00A7rCopied block pos to clipboard\n[chat] No block found (red)\n",
				run(true, "look 3 65 0\nkey 295\ntick\nlook 9 65 0\nkey 295\ntick"));
	}

	@Test
	void textSendsItsFiveCommandsAndNeedsLevelTwo() {
		String[] out = run(true, "/text \"Hi\"\nop 1\n/text \"Hi\"").split("\n");
		// Five [sent] lines plus the -> result fill out[0] to out[5].
		assertEquals(7, out.length);
		assertEquals("[sent] /data modify entity @n[type=minecraft:item] Item.components.minecraft:custom_name set value \"Hi\"", out[3]);
		assertEquals("Unknown command: text", out[6]);
	}
}

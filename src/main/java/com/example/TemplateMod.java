/*
 * Hooks the mod into the game at startup: it registers the mod's entities, keeps scoreboard
 * objectives with two custom criteria up to date, and adds the /raycast and /compare commands.
 * Right-click events add one to every objective whose criterion is the "right_click" instance,
 * keyed by the player's name. A tick handler writes 1 or 0 into every "op_permission" objective
 * for each online player. The two commands share one helper, read, that turns an NBT path lookup
 * into a list that is empty on failure.
 */
package com.example;

import com.example.entity.ModEntities;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2203;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_9015;

public class TemplateMod implements ModInitializer {

	public static final String MOD_ID = "vanilla-essentials";

	/**
	 * Backs /raycast. It casts a ray from the player up to distance blocks, tells the source the
	 * chosen coordinate of the hit block, and returns that coordinate as the command result. For
	 * example, "y" with a hit block at 12 70 -4 sends "Raycast y: 70" and returns 70.
	 */
	private int executeRaycast(CommandContext<class_2168> context, int distance) throws CommandSyntaxException {
		class_3222 player = class_2186.method_9315(context, "player");
		String axis = StringArgumentType.getString(context, "axis");

		// Only lowercase "x", "y" or "z" pass, so "X" returns 0 with no message.
		if (!axis.equals("x") && !axis.equals("y") && !axis.equals("z")) {
			return 0;
		}

		class_239 hit = player.method_5745(distance, 0.0F, false);
		// Anything other than a block hit sends an error and returns -999999999, so callers can
		// tell a miss from a real coordinate of 0.
		if (hit.method_17783() != class_239.class_240.field_1332) {
			context.getSource().method_9213(class_2561.method_43470("No block found"));
			return -999999999;
		}

		class_2338 blockPos = ((class_3965) hit).method_17777();
		int coordinate = switch (axis.toLowerCase()) {
			case "x" -> blockPos.method_10263();
			case "y" -> blockPos.method_10264();
			case "z" -> blockPos.method_10260();
			default -> -999999999;
		};

		context.getSource().method_9226(() -> class_2561.method_43470("Raycast " + axis + ": " + coordinate), false);

		return coordinate;
	}

	/**
	 * A path that matches nothing, or is otherwise rejected, throws CommandSyntaxException. The
	 * helper turns that into an empty list, so both compare branches only need an isEmpty check.
	 */
	private static List<class_2520> read(class_2203.class_2209 path, class_2520 nbt) {
		try {
			return path.method_9366(nbt);
		} catch (CommandSyntaxException e) {
			return List.of();
		}
	}

	@Override
	public void onInitialize() {

		ModEntities.register();

		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.
		class_274 rightClickCriterion = class_274.method_37270("right_click");

		// Neither handler changes the interaction's outcome. Both only add to scores as a side
		// effect.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// Block use is counted only when field_9236 is false and the hand is field_5808, so a
			// use reported once per hand adds one, not two.
			if(!world.field_9236 && hand == class_1268.field_5808) {
				class_269 scoreboard = world.method_8428();

				// Objectives are matched by reference against the criterion obtained once at init,
				// so any number of objectives created with that criterion all get incremented.
				scoreboard.method_1151().stream()
						.filter(obj -> obj.method_1116() == rightClickCriterion)
						.forEach(obj -> {
							System.out.println("Incrementing score for " + player.method_5477().getString());
							var score = scoreboard.method_1180(class_9015.method_55422(player.method_5477().getString()), obj);
							score.method_55413();
						});
			}
			return class_1269.field_5811;
		});

		UseItemCallback.EVENT.register((player, world, hand) -> {
			// Unlike the block handler, this one has no hand check, so each call for either hand
			// adds one.
			if(!world.field_9236) {
				class_269 scoreboard = world.method_8428();

				scoreboard.method_1151().stream()
						.filter(obj -> obj.method_1116() == rightClickCriterion)
						.forEach(obj -> {
							var score = scoreboard.method_1180(class_9015.method_55422(player.method_5477().getString()), obj);
							score.method_55413();
						});
			}
			// Hands back the stack in the used hand, wrapped by method_22430.
			return class_1271.method_22430(player.method_5998(hand));
		});

		class_274 opCriterion = class_274.method_37270("op_permission");

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// The whole update is skipped on every tick where method_3816 returns false.
			if (!server.method_3816()) return;

			// Overwrites the score on every tick rather than adding to it, so it always reflects
			// method_5687(4) for the current tick: 1 if true, 0 if false.
			for (class_3222 player : server.method_3760().method_14571()) {
				class_269 scoreboard = server.method_3845();
				scoreboard.method_1151().stream()
						.filter(obj -> obj.method_1116() == opCriterion)
						.forEach(obj -> {
							var score = scoreboard.method_1180(class_9015.method_55422(player.method_5477().getString()), obj);
							score.method_55410(player.method_5687(4) ? 1 : 0);
						});
			}
		});

		// Register the new command
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Syntax is /raycast <player> <axis> [distance]. Without a distance the range is 10,
			// and a given distance must be at least 1.
			dispatcher.register(class_2170.method_9247("raycast")
					.then(class_2170.method_9244("player", class_2186.method_9305())
							.then(class_2170.method_9244("axis", StringArgumentType.word())
									.executes(ctx -> executeRaycast(ctx, 10)) // Default distance of 10
									.then(class_2170.method_9244("distance", IntegerArgumentType.integer(1))
											.executes(ctx -> {
												int distance = IntegerArgumentType.getInteger(ctx, "distance");
												return executeRaycast(ctx, distance);
											})))));
		});

		// Syntax is /compare <target> <target-path> then either "entity <compare-entity>
		// <compare-path> <tag>" or "storage <storage> <storage-path> <tag>". It needs permission
		// level 2.
		CommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess, registrationEnvironment) -> {
			commandDispatcher.register(
					class_2170.method_9247("compare")
							.requires(source -> source.method_9259(2))
							.then(class_2170.method_9244("target", class_2186.method_9306())
									.then(class_2170.method_9244("target-path", class_2203.method_9360())
											.then(class_2170.method_9247("entity")
													.then(class_2170.method_9244("compare-entity", class_2186.method_9309())
														.then(class_2170.method_9244("compare-path", class_2203.method_9360())
																.then(class_2170.method_9244("tag", StringArgumentType.word())
																		.executes(context -> {
																			class_2203.class_2209 targetPath = class_2203.method_9358(context, "target-path");
																			class_2203.class_2209 comparePath = class_2203.method_9358(context, "compare-path");
																			String tag = StringArgumentType.getString(context, "tag");
																			Collection<? extends class_1297> targets = class_2186.method_9317(context, "target");
																			class_1297 compareTarget = class_2186.method_9313(context, "compare-entity");
																			class_2487 compareNbt = new class_2487();
																			// Fills the empty compound with the comparison
																			// entity's NBT, so the compare path is resolved
																			// against a snapshot taken at command time.
																			compareTarget.method_5647(compareNbt);

																			List<class_2520> compares = read(comparePath, compareNbt);
																			// Returns 0 without any message when the compare
																			// path finds nothing. Otherwise the command returns
																			// 1, even when no target matched.
																			if (compares.isEmpty()) {
																				return 0;
																			}
																			// Only the first match of each path is compared,
																			// using equals on the NBT elements.
																			class_2520 cmp = compares.get(0);

																			int success = 0;
																			// Each target whose first path match equals cmp gets
																			// the tag and is counted. Targets with no match, or
																			// a different value, are skipped. For example, with
																			// three targets of which two match, it reports "Test
																			// passed, count: 2".
																			for (class_1297 target : targets) {
																				class_2487 nbt = new class_2487();
																				target.method_5647(nbt);
																				List<class_2520> results = read(targetPath, nbt);
																				if (results.isEmpty() || !results.get(0).equals(cmp)) {
																					continue;
																				}
																				target.method_5780(tag);
																				success+=1;
																			}
																			if (success == 0) {
																				context.getSource().method_9213(class_2561.method_43470("Test failed"));
																			} else {
																				// Copied into a new local because the feedback
																				// lambda can only capture an effectively final
																				// variable.
																				int finalSuccess = success;
																				context.getSource().method_9226(() -> class_2561.method_43470(String.format("Test passed, count: %d", finalSuccess)), false);
																			}

																			return 1;
																		})
																)
														)
													)
											)
										.then(class_2170.method_9247("storage")
												.then(class_2170.method_9244("storage", StringArgumentType.word())
													.then(class_2170.method_9244("storage-path", class_2203.method_9360())
														.then(class_2170.method_9244("tag", StringArgumentType.word())
																.executes(context -> {
																	class_2203.class_2209 targetPath = class_2203.method_9358(context, "target-path");
																	class_2203.class_2209 comparePath = class_2203.method_9358(context, "storage-path");
																	String tag = StringArgumentType.getString(context, "tag");
																	String storage = StringArgumentType.getString(context, "storage");
																	Collection<? extends class_1297> targets = class_2186.method_9317(context, "target");
																	// The storage word is parsed as an identifier, and
																	// the compound stored under it becomes the
																	// comparison source in place of an entity snapshot.
																	class_2960 compareTargetId = class_2960.method_60654(storage);
																	class_2487 compareNbt = context.getSource().method_9211().method_22827().method_22546(compareTargetId);

																	List<class_2520> compares = read(comparePath, compareNbt);
																	if (compares.isEmpty()) {
																		return 0;
																	}
																	class_2520 cmp = compares.get(0);

																	int success = 0;
																	for (class_1297 target : targets) {
																		class_2487 nbt = new class_2487();
																		target.method_5647(nbt);
																		List<class_2520> results = read(targetPath, nbt);
																		if (results.isEmpty() || !results.get(0).equals(cmp)) {
																			continue;
																		}
																		target.method_5780(tag);
																		success+=1;
																	}
																	if (success == 0) {
																		context.getSource().method_9213(class_2561.method_43470("Test failed"));
																	} else {
																		int finalSuccess = success;
																		context.getSource().method_9226(() -> class_2561.method_43470(String.format("Test passed, count: %d", finalSuccess)), false);
																	}

																	return 1;
																})
														)
													)
												)
										)
										)
							)
					);
		});
	}
}

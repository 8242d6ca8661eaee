// Stand-in for Minecraft's server: its players, entities, scoreboard and command storage.
package net.minecraft.server

import net.minecraft.*

class MinecraftServer(private val dedicated: Boolean) {
	val entities = ArrayList<class_1297>()
	private val players = class_3324()
	private val scoreboard = class_2995()
	private val storage = class_4565()

	fun method_3816() = dedicated
	fun method_3760() = players
	fun method_3845() = scoreboard
	fun method_22827() = storage
}

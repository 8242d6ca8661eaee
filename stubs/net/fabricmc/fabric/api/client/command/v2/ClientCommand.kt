// Stand-in for Fabric API's client commands.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.*
import net.fabricmc.fabric.api.event.Event
import net.minecraft.*

interface FabricClientCommandSource : class_2172 {
	// Only getClient is declared; Fabric's source also offers the player, world and feedback
	// methods.
	fun getClient(): class_310
}

object ClientCommandManager {
	@JvmStatic fun literal(n: String) = LiteralArgumentBuilder<FabricClientCommandSource>(n)
	@JvmStatic fun <T> argument(n: String, t: ArgumentType<T>) = RequiredArgumentBuilder<FabricClientCommandSource, T>(n, t)
}

fun interface ClientCommandRegistrationCallback {
	fun register(d: CommandDispatcher<FabricClientCommandSource>, a: class_7157?)

	companion object {
		@JvmField val EVENT = object : Event<ClientCommandRegistrationCallback>() {}
	}
}

// Stand-in for Fabric API's server command registration event.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.event.Event
import net.minecraft.*

fun interface CommandRegistrationCallback {
	fun register(d: CommandDispatcher<class_2168>, a: class_7157?, e: class_2170.class_5364?)

	companion object {
		// Only stores listeners; unlike Fabric API's events, it has no invoker.
		@JvmField val EVENT = object : Event<CommandRegistrationCallback>() {}
	}
}

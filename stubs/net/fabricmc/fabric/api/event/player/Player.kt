// Stand-in for Fabric API's player use events.
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.Event
import net.minecraft.*

fun interface UseBlockCallback {
	fun interact(p: class_1657, w: class_1937, h: class_1268, hit: class_3965): class_1269

	companion object {
		/**
		 * Unlike Fabric API, nothing here invokes the registered listeners.
		 */
		@JvmField val EVENT = object : Event<UseBlockCallback>() {}
	}
}

fun interface UseItemCallback {
	fun interact(p: class_1657, w: class_1937, h: class_1268): class_1271<class_1799>

	companion object {
		@JvmField val EVENT = object : Event<UseItemCallback>() {}
	}
}

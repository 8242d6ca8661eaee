// Stand-in for Fabric API's event: keeps its listeners in order for the game to call.
package net.fabricmc.fabric.api.event

abstract class Event<T> {
	val listeners = ArrayList<T>()

	fun register(l: T) { listeners += l }
}

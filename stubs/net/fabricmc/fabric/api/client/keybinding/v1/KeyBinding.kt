// Stand-in for Fabric API's key binding registry.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
	val keys = ArrayList<class_304>()

	@JvmStatic fun registerKeyBinding(k: class_304) = k.also { keys += it }
}

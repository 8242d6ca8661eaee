// Stand-in for Fabric API's entity renderer and model layer registries.
package net.fabricmc.fabric.api.client.rendering.v1

import net.minecraft.*

object EntityRendererRegistry {
	// Public here, unlike Fabric API, which keeps registered factories internal.
	val renderers = LinkedHashMap<class_1299<*>, class_5617<*>>()

	@JvmStatic fun <E : class_1297> register(t: class_1299<out E>, f: class_5617<E>) { renderers[t] = f }
}

object EntityModelLayerRegistry {
	val layers = LinkedHashMap<class_5601, TexturedModelDataProvider>()

	@JvmStatic fun registerModelLayer(l: class_5601, p: TexturedModelDataProvider) { layers[l] = p }

	fun interface TexturedModelDataProvider {
		fun createModelData(): class_5607
	}
}

// Stand-in for the game and Fabric Loader: loads the mod and plays a server or a client from console lines.
package host

import com.google.gson.JsonParser
import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.api.*
import net.fabricmc.fabric.api.client.command.v2.*
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.rendering.v1.*
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.*
import net.kyori.adventure.nbt.TagStringIO
import net.minecraft.*
import net.minecraft.server.MinecraftServer

class Game(private val client: Boolean) {
	val server = MinecraftServer(!client)
	private val player = class_3222(object : class_1937(false, server.method_3845()) {})
	/**
	 * Both worlds share the server's scoreboard here; in Minecraft a client world keeps its own.
	 */
	private val players = listOfNotNull(if (client) class_746(object : class_1937(true, server.method_3845()) {}) else null, player)
	private val mc = class_310()
	private val dispatcher = CommandDispatcher<class_2168>()
	private val clientDispatcher = CommandDispatcher<FabricClientCommandSource>()
	private val renderers = HashMap<class_1299<*>, class_897<class_1297>>()

	init {
		mc.field_1724 = players[0] as? class_746
		players.forEach { it.name = "Player"; it.level = 4 }
		server.method_3760().players += player
		server.entities += player
		val entrypoints = JsonParser.parseReader(javaClass.getResourceAsStream("/fabric.mod.json")!!.reader()).asJsonObject["entrypoints"].asJsonObject
		fun create(side: String) = entrypoints[side]?.asJsonArray?.map { Class.forName(it.asString).getConstructor().newInstance() }.orEmpty()
		create("main").forEach { (it as ModInitializer).onInitialize() }
		CommandRegistrationCallback.EVENT.listeners.forEach { it.register(dispatcher, null, null) }
		if (client) {
			create("client").forEach { (it as ClientModInitializer).onInitializeClient() }
			ClientCommandRegistrationCallback.EVENT.listeners.forEach { it.register(clientDispatcher, null) }
			val context = class_5617.class_5618(EntityModelLayerRegistry.layers.mapValues { it.value.createModelData() })
			EntityRendererRegistry.renderers.forEach { (type, factory) -> renderers[type] = factory.create(context) as class_897<class_1297> }
		}
	}

	fun run(line: String) {
		val w = line.split(' ')
		fun snbt(n: Int) = TagStringIO.get().asCompound(line.split(' ', limit = n + 1)[n])
		try {
			when (w[0]) {
				"look" -> players.forEach { it.looking = class_2338(w[1].toInt(), w[2].toInt(), w[3].toInt()) }
				"summon" -> {
					// An unknown id gets a plain type added to the registry on the spot, where
					// Minecraft's summon rejects it.
					val type = class_7923.field_41177.entries.getOrPut(class_2960.method_60654(w[1])) { class_1299.class_1300.method_5903(::Plain, class_1311.field_17715).method_5905(w[1]) }
					server.entities += type.create(player.world).apply { name = w[2]; if (w.size > 3) data = snbt(3) }
				}
				"storage" -> server.method_22827().storage[class_2960.method_60654(w[1])] = class_2487(snbt(2))
				"objective" -> server.method_3845().objectives += class_266(w[1], class_274.criteria[w[2]] ?: error("Unknown criterion ${w[2]}"))
				"op" -> players.forEach { it.level = w[1].toInt() }
				"use" -> players.forEach { p -> class_1268.values().forEach { h -> UseBlockCallback.EVENT.listeners.forEach { it.interact(p, p.world, h, class_3965(class_239.class_240.field_1332, class_2338(0, 63, 0))) } } }
				"useitem" -> players.forEach { p -> UseItemCallback.EVENT.listeners.forEach { it.interact(p, p.world, class_1268.field_5808) } }
				"key" -> KeyBindingHelper.keys.filter { it.code == w[1].toInt() }.forEach { it.presses++ }
				"tick" -> {
					ServerTickEvents.END_SERVER_TICK.listeners.forEach { it.onEndTick(server) }
					if (client) ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(mc) }
					for (e in server.entities) {
						val cuboids = LinkedHashMap<class_2960, Int>()
						// Counts cuboids per texture instead of drawing, ignoring the matrices and
						// light.
						renderers[e.type]?.method_3936(e, 0F, 0F, class_4587(), { l -> class_4588 { cuboids.merge(l.texture, 1, Int::plus) } }, 0)
						cuboids.forEach { (texture, n) -> println("render ${e.name}: $texture, $n cuboids") }
					}
				}
				"list" -> {
					server.entities.forEach { e -> println("${e.name} ${e.type.name} ${e.tags}") }
					server.method_3845().scores.forEach { (k, v) -> println("${k.second.name} ${k.first} $v") }
				}
				else -> {
					require(line.startsWith("/")) { "Unknown line: $line" }
					val command = line.substring(1)
					println("-> " + if (clientDispatcher.roots.any { "/" + it.name == w[0] }) clientDispatcher.execute(command, object : FabricClientCommandSource {
						override fun getClient() = mc
						override fun method_9259(l: Int) = players[0].method_5687(l)
					}) else dispatcher.execute(command, class_2168(player, server)))
				}
			}
		} catch (e: Exception) {
			println(e.message)
		}
	}

	class Plain(t: class_1299<*>, w: class_1937) : class_1297(t, w) {
		override fun method_5693(b: class_2945.class_9222) {}
		override fun method_5749(n: class_2487) {}
		override fun method_5652(n: class_2487) {}
	}

	companion object {
		@JvmStatic fun main(args: Array<String>) {
			val game = Game(args.firstOrNull() == "client")
			generateSequence(::readLine).forEach(game::run)
		}
	}
}

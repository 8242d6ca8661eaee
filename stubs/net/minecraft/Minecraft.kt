// Stand-in for the Minecraft 1.21.1 classes the mod calls, under their intermediary names.
package net.minecraft

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.*
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import java.util.function.Supplier
import net.kyori.adventure.nbt.*
import net.minecraft.server.MinecraftServer

enum class class_1269 { field_5811 }

class class_1271<T>(val value: T) {
	companion object {
		@JvmStatic fun <T> method_22430(v: T) = class_1271(v)
	}
}

abstract class class_1297(val type: class_1299<*>, val world: class_1937) {
	var name = ""
	var data: CompoundBinaryTag = CompoundBinaryTag.empty()
	val tags = LinkedHashSet<String>()
	var level = 0
	var looking: class_2338? = null

	/**
	 * Writes only the summon data, then Tags, then the subclass hook; the game's writer also
	 * stores position, motion, UUID and more.
	 */
	fun method_5647(n: class_2487): class_2487 {
		n.tag = n.tag.put(data)
		if (tags.isNotEmpty()) n.tag = n.tag.put("Tags", ListBinaryTag.from(tags.map(StringBinaryTag::stringBinaryTag)))
		method_5652(n)
		return n
	}
	fun method_5780(t: String) = tags.add(t)
	fun method_5477(): class_2561 = class_2561.method_43470(name)
	fun method_5687(l: Int) = level >= l
	fun method_43496(t: class_2561) = println("[chat] $t")
	/**
	 * Hits when the block's centre is within d of the eye, ignoring any blocks in between and the
	 * other two arguments, where the game traces along the look direction. Looking at 3 65 0 gives
	 * about 3.54, so reach 2 misses.
	 */
	fun method_5745(d: Double, f: Float, b: Boolean): class_239 {
		val p = looking ?: class_2338(0, -999, 0)
		// Entities stand at 0 64 0, eyes 1.62 up; the block's centre is measured.
		val hit = Math.hypot(Math.hypot(p.x + .5, p.z + .5), p.y + .5 - 65.62) <= d
		return class_3965(if (hit) class_239.class_240.field_1332 else class_239.class_240.field_1333, p)
	}
	protected abstract fun method_5693(b: class_2945.class_9222)
	protected abstract fun method_5749(n: class_2487)
	protected abstract fun method_5652(n: class_2487)
}

abstract class class_1657(w: class_1937) : class_1297(class_1299<class_1657>(null, "player"), w) {
	/**
	 * Gives a new empty stack for either hand, not the held item as in the game.
	 */
	fun method_5998(h: class_1268) = class_1799()
	/**
	 * Ignores overlay and prints as chat, where the game puts overlay messages on the action bar.
	 */
	fun method_7353(t: class_2561, overlay: Boolean) = method_43496(t)
	override fun method_5693(b: class_2945.class_9222) {}
	override fun method_5749(n: class_2487) {}
	override fun method_5652(n: class_2487) {}
}

class class_3222(w: class_1937) : class_1657(w)
class class_746(w: class_1937) : class_1657(w)
enum class class_1268 { field_5808, field_5810 }
class class_1799

abstract class class_1937(@JvmField val field_9236: Boolean, private val scoreboard: class_269) {
	fun method_8428() = scoreboard
}

interface class_2172 {
	fun method_9259(l: Int): Boolean
}

class class_2168(val entity: class_1297, private val server: MinecraftServer) : class_2172 {
	override fun method_9259(l: Int) = entity.method_5687(l)
	fun method_9213(t: class_2561) = println("Error: ${t.getString()}")
	/**
	 * Ignores broadcast, which in the game also sends the feedback to operators.
	 */
	fun method_9226(t: Supplier<class_2561>, broadcast: Boolean) = println(t.get().getString())
	fun method_9211() = server
}

object class_2170 {
	enum class class_5364
	@JvmStatic fun method_9247(n: String) = LiteralArgumentBuilder<class_2168>(n)
	@JvmStatic fun <T> method_9244(n: String, t: ArgumentType<T>) = RequiredArgumentBuilder<class_2168, T>(n, t)
}

interface class_7157

class class_2300(val selector: String)

class class_2186 : ArgumentType<class_2300> {
	override fun parse(w: String) = class_2300(w)

	companion object {
		@JvmStatic fun method_9305() = class_2186()
		@JvmStatic fun method_9306() = class_2186()
		@JvmStatic fun method_9309() = class_2186()
		// Knows only @e, @s and exact names, with no bracketed arguments, unlike the game's
		// selectors.
		@JvmStatic fun method_9317(c: CommandContext<class_2168>, n: String): Collection<class_1297> {
			val all = c.source.method_9211().entities
			return when (val s = c.getArgument(n, class_2300::class.java).selector) {
				"@e" -> all
				"@s" -> listOf(c.source.entity)
				else -> all.filter { it.name == s }
			}.ifEmpty { throw CommandSyntaxException("No entity was found") }
		}
		@JvmStatic fun method_9313(c: CommandContext<class_2168>, n: String) = method_9317(c, n).singleOrNull()
			?: throw CommandSyntaxException("Only one entity is allowed")
		@JvmStatic fun method_9315(c: CommandContext<class_2168>, n: String) = method_9313(c, n) as? class_3222
			?: throw CommandSyntaxException("Only players may be affected")
	}
}

class class_2203 : ArgumentType<class_2203.class_2209> {
	override fun parse(w: String) = class_2209(w)

	class class_2209(private val path: String) {
		@Throws(CommandSyntaxException::class)
		fun method_9366(e: class_2520): List<class_2520> {
			var t: BinaryTag? = e.tag
			// Splits the path on dots only, with none of the game's indices, filters or quoting,
			// and yields at most one element.
			for (k in path.split('.')) t = (t as? CompoundBinaryTag)?.get(k)
			return listOfNotNull(t?.let { if (it is CompoundBinaryTag) class_2487(it) else NbtTag(it) }).ifEmpty { throw CommandSyntaxException("Found no elements matching $path") }
		}
	}

	companion object {
		@JvmStatic fun method_9360() = class_2203()
		@JvmStatic fun method_9358(c: CommandContext<class_2168>, n: String) = c.getArgument(n, class_2209::class.java)
	}
}

class class_2338(val x: Int, val y: Int, val z: Int) {
	fun method_10263() = x
	fun method_10264() = y
	fun method_10260() = z
}

abstract class class_239(private val type: class_240) {
	fun method_17783() = type
	enum class class_240 { field_1333, field_1332, field_1331 }
}

class class_3965(t: class_240, private val pos: class_2338) : class_239(t) {
	fun method_17777() = pos
}

interface class_2520 {
	val tag: BinaryTag
}

data class NbtTag(override val tag: BinaryTag) : class_2520
data class class_2487(override var tag: CompoundBinaryTag = CompoundBinaryTag.empty()) : class_2520

interface class_2561 {
	fun getString(): String

	companion object {
		@JvmStatic fun method_43470(s: String) = class_5250(s)
	}
}

class class_5250(private val s: String) : class_2561 {
	private var format = ""
	override fun getString() = s
	fun method_27692(f: class_124) = apply { format = " (${f.color})" }
	override fun toString() = s + format
}

enum class class_124(val color: String) { field_1061("red") }

open class class_269 {
	val objectives = ArrayList<class_266>()
	val scores = LinkedHashMap<Pair<String, class_266>, Int>()

	fun method_1151(): Collection<class_266> = objectives
	fun method_1180(h: class_9015, o: class_266): class_9014 {
		val k = h.name() to o
		return object : class_9014 {
			override fun method_55413() = scores.merge(k, 1, Int::plus)!!
			override fun method_55410(v: Int) { scores[k] = v }
		}
	}
}

class class_2995 : class_269()

interface class_9014 {
	fun method_55413(): Int
	fun method_55410(v: Int)
}

class class_266(val name: String, private val criterion: class_274) {
	fun method_1116() = criterion
}

class class_274 {
	companion object {
		val criteria = HashMap<String, class_274>()
		@JvmStatic fun method_37270(n: String) = class_274().also { criteria[n] = it }
	}
}

fun interface class_9015 {
	fun name(): String

	companion object {
		@JvmStatic fun method_55422(n: String) = class_9015 { n }
	}
}

data class class_2960(val namespace: String, val path: String) {
	override fun toString() = "$namespace:$path"

	companion object {
		/**
		 * Accepts any characters, where the game throws on an invalid id.
		 */
		@JvmStatic fun method_60654(s: String) = if (':' in s) class_2960(s.substringBefore(':'), s.substringAfter(':')) else class_2960("minecraft", s)
		@JvmStatic fun method_60655(ns: String, p: String) = class_2960(ns, p)
	}
}

class class_3324 {
	val players = ArrayList<class_3222>()
	fun method_14571(): List<class_3222> = players
}

class class_4565 {
	val storage = HashMap<class_2960, class_2487>()
	fun method_22546(id: class_2960) = storage[id] ?: class_2487()
}

class class_310 {
	@JvmField var field_1724: class_746? = null
	@JvmField val field_1774 = class_309()
	private val network = class_634()
	fun method_1562() = network
}

class class_309 {
	fun method_1455(s: String) = println("[clipboard] $s")
}

class class_634 {
	fun method_45731(c: String) = true.also { println("[sent] /$c") }
}

class class_304(k: String, t: class_3675.class_307, val code: Int, c: String) {
	var presses = 0
	fun method_1436() = (presses > 0).also { if (it) presses-- }
}

class class_3675 {
	enum class class_307 { field_1668 }
}

class class_1299<T : class_1297>(private val factory: class_4049<T>?, val name: String) {
	fun create(w: class_1937) = factory!!.create(this, w)

	class class_1300<T : class_1297>(private val factory: class_4049<T>) {
		// Drops the size, so the 1 x 1 set in ModEntities has no effect here.
		fun method_17687(width: Float, height: Float) = this
		fun method_5905(n: String) = class_1299(factory, n)

		companion object {
			@JvmStatic fun <T : class_1297> method_5903(f: class_4049<T>, g: class_1311) = class_1300(f)
		}
	}

	fun interface class_4049<T : class_1297> {
		fun create(t: class_1299<T>, w: class_1937): T
	}
}

enum class class_1311 { field_17715 }

interface class_2378<T> {
	val entries: MutableMap<class_2960, T>

	companion object {
		@JvmStatic fun <V, T : V> method_10230(r: class_2378<V>, id: class_2960, v: T): T = v.also { r.entries[id] = it }
	}
}

interface class_7922<T> : class_2378<T>

object class_7923 {
	@JvmField val field_41177 = object : class_7922<class_1299<*>> {
		override val entries = LinkedHashMap<class_2960, class_1299<*>>()
	}
}

class class_2945 {
	class class_9222
}

abstract class class_897<T : class_1297> protected constructor(c: class_5617.class_5618) {
	abstract fun method_3931(e: T): class_2960
	open fun method_3936(e: T, yaw: Float, tickDelta: Float, m: class_4587, v: class_4597, light: Int) {}
}

fun interface class_5617<T : class_1297> {
	fun create(c: class_5618): class_897<T>

	class class_5618(private val layers: Map<class_5601, class_5607>) {
		fun method_32167(l: class_5601) = class_630(layers[l]?.cuboids ?: error("No model registered for this layer"))
	}
}

class class_5601(id: class_2960, name: String)

class class_5607(val cuboids: List<FloatArray>) {
	companion object {
		/**
		 * The texture size is ignored; only the cuboids are kept.
		 */
		@JvmStatic fun method_32110(d: class_5609, textureWidth: Int, textureHeight: Int) = class_5607(d.root.cuboids)
	}
}

class class_5609 {
	val root = class_5610()
	fun method_32111() = root
}

class class_5610 {
	val cuboids = ArrayList<FloatArray>()
	fun method_32117(n: String, b: class_5606, t: class_5603) = apply { cuboids += b.cuboids }
}

class class_5606 {
	val cuboids = ArrayList<FloatArray>()
	fun method_32097(x: Float, y: Float, z: Float, sx: Float, sy: Float, sz: Float) = apply { cuboids += floatArrayOf(x, y, z, sx, sy, sz) }

	companion object {
		@JvmStatic fun method_32108() = class_5606()
	}
}

object class_5603 {
	@JvmField val field_27701 = this
}

class class_630(private val cuboids: List<FloatArray>) {
	fun method_22698(m: class_4587, v: class_4588, light: Int, overlay: Int) = cuboids.forEach(v::cuboid)
}

class class_4587

fun interface class_4588 {
	fun cuboid(c: FloatArray)
}

fun interface class_4597 {
	fun getBuffer(l: class_1921): class_4588
}

abstract class class_1921(val texture: class_2960) {
	companion object {
		@JvmStatic fun method_23576(t: class_2960): class_1921 = object : class_1921(t) {}
	}
}

object class_4608 {
	const val field_21444 = 0
}

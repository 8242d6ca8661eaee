// Stand-in for Brigadier's command context: the source and the parsed arguments.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, private val args: Map<String, Any?>) {
	fun <V> getArgument(n: String, c: Class<V>): V = c.cast(args[n])
}

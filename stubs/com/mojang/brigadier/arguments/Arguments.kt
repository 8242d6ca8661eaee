// Stand-in for Brigadier's argument types: each parses one word, a greedy one the rest of the line.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

interface ArgumentType<T> {
	val greedy get() = false

	fun parse(w: String): T
}

class StringArgumentType(override val greedy: Boolean) : ArgumentType<String> {
	/**
	 * Accepts any word, where Brigadier's word() allows only unquoted-string characters.
	 */
	override fun parse(w: String) = w

	companion object {
		@JvmStatic fun word() = StringArgumentType(false)
		@JvmStatic fun greedyString() = StringArgumentType(true)
		@JvmStatic fun getString(c: CommandContext<*>, n: String) = c.getArgument(n, String::class.java)
	}
}

class IntegerArgumentType(private val min: Int) : ArgumentType<Int> {
	override fun parse(w: String): Int {
		val i = w.toIntOrNull() ?: throw CommandSyntaxException("Expected integer, found $w")
		return if (i < min) throw CommandSyntaxException("Integer must not be less than $min, found $i") else i
	}

	companion object {
		@JvmStatic fun integer(min: Int) = IntegerArgumentType(min)
		@JvmStatic fun getInteger(c: CommandContext<*>, n: String) = c.getArgument(n, Int::class.javaObjectType)
	}
}

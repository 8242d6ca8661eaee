// Stand-in for Brigadier's command builders: each is a node of the command tree.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import java.util.function.Predicate

abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>>(val name: String) {
	val children = ArrayList<ArgumentBuilder<S, *>>()
	var command: Command<S>? = null
	var requirement = Predicate<S> { true }

	/**
	 * Same-named children stay separate; Brigadier merges them into one node.
	 */
	fun then(b: ArgumentBuilder<S, *>): T = apply { children += b } as T
	fun executes(c: Command<S>): T = apply { command = c } as T
	fun requires(p: Predicate<S>): T = apply { requirement = p } as T
}

class LiteralArgumentBuilder<S>(name: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>(name)

class RequiredArgumentBuilder<S, T>(name: String, val type: ArgumentType<T>) : ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>(name)

// Stand-in for Brigadier's dispatcher: keeps the registered commands and runs a line for a source.
package com.mojang.brigadier

import com.mojang.brigadier.builder.*
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.tree.LiteralCommandNode

fun interface Command<S> {
	@Throws(CommandSyntaxException::class)
	fun run(c: CommandContext<S>): Int
}

class CommandDispatcher<S> {
	val roots = ArrayList<LiteralArgumentBuilder<S>>()

	fun register(b: LiteralArgumentBuilder<S>): LiteralCommandNode<S> {
		roots += b
		// Returns a new empty node, not the node built from b as Brigadier does.
		return LiteralCommandNode()
	}

	fun execute(line: String, s: S): Int {
		val args = HashMap<String, Any?>()
		var nodes: List<ArgumentBuilder<S, *>> = roots
		var node: ArgumentBuilder<S, *>? = null
		var rest = line
		while (rest.isNotEmpty()) {
			val open = nodes.filter { it.requirement.test(s) }
			var w = rest.substringBefore(' ')
			val n = open.find { it is LiteralArgumentBuilder && it.name == w } ?: open.find { it is RequiredArgumentBuilder<S, *> }
				?: throw CommandSyntaxException(if (node == null) "Unknown command: $w" else "Incorrect argument: $w")
			if (n is RequiredArgumentBuilder<S, *>) {
				if (n.type.greedy) w = rest
				args[n.name] = n.type.parse(w)
			}
			rest = rest.removePrefix(w).trimStart()
			node = n
			nodes = n.children
		}
		val c = node?.command ?: throw CommandSyntaxException("Unknown or incomplete command")
		return c.run(CommandContext(s, args))
	}
}

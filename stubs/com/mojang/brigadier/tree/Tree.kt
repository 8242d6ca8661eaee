// Stand-in for Brigadier's command node: the registered builder.
package com.mojang.brigadier.tree

import com.mojang.brigadier.builder.LiteralArgumentBuilder

class LiteralCommandNode<S>(val builder: LiteralArgumentBuilder<S>)

// Stand-in for Brigadier's command node.
package com.mojang.brigadier.tree

class LiteralCommandNode<S>

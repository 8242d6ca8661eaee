// Stand-in for Brigadier's syntax error.
package com.mojang.brigadier.exceptions

class CommandSyntaxException(m: String) : Exception(m)

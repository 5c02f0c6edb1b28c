// Stand-in for Brigadier's CommandContext: its source.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}

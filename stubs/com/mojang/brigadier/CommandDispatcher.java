// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

/**
 * Matches the whole input exactly and throws IllegalArgumentException, unlike Brigadier's
 * CommandSyntaxException.
 */
public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal(), command.command());
    }

    public int execute(String input, S source) {
        if (!commands.containsKey(input)) throw new IllegalArgumentException("Unknown command: " + input);
        return commands.get(input).run(new CommandContext<>(source));
    }
}

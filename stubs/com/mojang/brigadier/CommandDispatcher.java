// Stand-in for Brigadier's CommandDispatcher (keeps the command tree, parses and runs lines); see README.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // After a merge with an earlier node of the same name, this returns the earlier node;
        // Brigadier's register returns the newly built one.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /** Parses the whole line (words separated by single spaces) and runs the command it reaches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Parsed<S> parsed = parse(root, new StringReader(input), source, new LinkedHashMap<>());
        if (parsed.error != null) throw parsed.error;
        return parsed.node.getCommand().run(new CommandContext<>(source, input, parsed.arguments));
    }

    /** The usage lines under a node that the source may use, e.g. "tmw xinfa <id> <level>". */
    public List<String> getAllUsage(CommandNode<S> node, S source) {
        List<String> out = new ArrayList<>();
        collectUsage(node, source, "", out);
        return out;
    }

    private void collectUsage(CommandNode<S> node, S source, String prefix, List<String> out) {
        // Skips unusable nodes every time; Brigadier's getAllUsage does so only when its
        // restricted flag is set, and it returns an array.
        if (!node.canUse(source)) return;
        if (node != root && node.getCommand() != null) out.add(prefix.trim());
        for (CommandNode<S> child : node.getChildren()) collectUsage(child, source, prefix + child.getUsageText() + " ", out);
    }

    private record Parsed<S>(CommandNode<S> node, Map<String, Object> arguments, CommandSyntaxException error) {
    }

    private Parsed<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        if (!reader.canRead()) {
            if (node != root && node.getCommand() != null) return new Parsed<>(node, arguments, null);
            return new Parsed<>(null, null, CommandSyntaxException.at(reader, "Unknown or incomplete command, see below for error"));
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                return new Parsed<>(null, null, CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data"));
            }
            reader.skip();
        }
        CommandSyntaxException best = null;
        boolean anyMatched = false;
        // Tries every usable child, literals first, and falls back to argument siblings when a
        // literal's path fails; Brigadier tries only the matching literal when one matches the
        // next word.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            StringReader r = new StringReader(reader);
            Map<String, Object> args = new LinkedHashMap<>(arguments);
            try {
                if (!child.parse(r, args)) continue;
                if (r.canRead() && r.peek() != ' ') {
                    throw CommandSyntaxException.at(r, "Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                anyMatched = true;
                best = farther(best, e);
                continue;
            }
            anyMatched = true;
            Parsed<S> result = parse(child, r, source, args);
            if (result.error == null) return result;
            best = farther(best, result.error);
        }
        if (best != null) return new Parsed<>(null, null, best);
        String msg = anyMatched || node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command";
        return new Parsed<>(null, null, CommandSyntaxException.at(reader, msg));
    }

    private static CommandSyntaxException farther(CommandSyntaxException a, CommandSyntaxException b) {
        if (a == null) return b;
        return b.getCursor() > a.getCursor() ? b : a;
    }
}

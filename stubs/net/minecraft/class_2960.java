// Stand-in for Minecraft's Identifier (class_2960): a "namespace:path" resource id; see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class class_2960 implements Comparable<class_2960> {
    /** CODEC: written as the "namespace:path" string */
    public static final Codec<class_2960> field_25139 = Codec.STRING.comapFlatMap(s -> {
        class_2960 id = method_12829(s);
        return id != null ? DataResult.success(id) : DataResult.error(() -> "Not a valid resource location: " + s);
    }, class_2960::toString);

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean validNamespace(String ns) {
        for (int i = 0; i < ns.length(); i++) {
            char c = ns.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    private static boolean validPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    /** of(namespace, path); throws on characters an id may not hold */
    public static class_2960 method_60655(String namespace, String path) {
        // Invalid characters throw IllegalArgumentException in this stub, while Minecraft's
        // Identifier throws its own identifier exception, a RuntimeException that is not an
        // IllegalArgumentException, so code catching IllegalArgumentException here behaves
        // differently there.
        if (!validNamespace(namespace)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!validPath(path)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    /** ofVanilla: the "minecraft" namespace */
    public static class_2960 method_60656(String path) {
        return method_60655("minecraft", path);
    }

    /** of("namespace:path"), or "path" in the "minecraft" namespace; throws when invalid */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : method_60655(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }

    /** tryParse: like method_60654 but gives null when invalid */
    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** getPath */
    public String method_12832() {
        return path;
    }

    /** getNamespace */
    public String method_12836() {
        return namespace;
    }

    /** withPath */
    public class_2960 method_45136(String newPath) {
        return method_60655(namespace, newPath);
    }

    /** withPrefixedPath */
    public class_2960 method_45138(String prefix) {
        return method_60655(namespace, prefix + path);
    }

    /** withSuffixedPath */
    public class_2960 method_48331(String suffix) {
        return method_60655(namespace, path + suffix);
    }

    /** toTranslationKey: "namespace.path" */
    public String method_42093() {
        return namespace + "." + path;
    }

    /** toTranslationKey(prefix): "prefix.namespace.path" */
    public String method_42094(String prefix) {
        return prefix + "." + method_42093();
    }

    @Override
    public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

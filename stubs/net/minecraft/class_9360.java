// Stand-in for Minecraft's ItemSubPredicate.Type (class_9360): the kind of an item sub-predicate; see README.
package net.minecraft;

public record class_9360<T extends class_9359>(class_2960 id) {
}

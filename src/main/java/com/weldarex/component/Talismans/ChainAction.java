/*
 * Base class that holds three action lists, addressed by indices 1 to 3, which subclasses use as
 * sub chains.
 */
package com.weldarex.component.Talismans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChainAction {
    /**
     * Arrays.asList fixes the outer list at three slots, so only the contents of the inner lists
     * change.
     */
    private final List<List<TalismanAction>> actionLists = Arrays.asList(
            new ArrayList<>(),
            new ArrayList<>(),
            new ArrayList<>());

    public List<List<TalismanAction>> getActionLists() {
        return Collections.unmodifiableList(actionLists);
    }

    public List<TalismanAction> getListFromIndex(int i) {
        if (i < 1 || i > 3)
            throw new IllegalArgumentException("Index must be 1, 2, or 3");
        // Returns a read-only live view, so later setListFromIndex calls show through it.
        return Collections.unmodifiableList(actionLists.get(i - 1));
    }

    public void setListFromIndex(int i, List<TalismanAction> l) {
        if (i < 1 || i > 3)
            throw new IllegalArgumentException("Index must be 1, 2, or 3");
        List<TalismanAction> target = actionLists.get(i - 1);
        target.clear();
        // Copies into the existing list, and null simply clears the slot.
        target.addAll(l != null ? l : List.of());
    }
}

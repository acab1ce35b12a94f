/*
 * Key iterator over a HashStore that only passes the store and the cursor stack on to LaneMeasure.
 */
package persistentmap;

import store.HashStore;

public final class MutableEntryIterator extends LaneMeasure {
    public MutableEntryIterator(HashStore store, NodeCursor[] stack) {
        super(store, stack);
    }
}

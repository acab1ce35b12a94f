/*
 * Cursor over a node's flat entries array that yields mutable entries tied to the owning
 * BuilderIterator.
 */
package persistentmap;

import iteration.BuilderIterator;

public final class EntryIterator extends NodeCursor {
    public final BuilderIterator owner;

    public EntryIterator(BuilderIterator owner) {
        this.owner = owner;
    }

    @Override // persistentmap.NodeCursor, java.util.Iterator
    public final Object next() {
        int i = this.index;
        // Keys and values alternate in entries, with the key at i and its value at i + 1, so each
        // step advances by two.
        this.index = i + 2;
        Object k = this.entries[i];
        Object v = this.entries[i + 1];
        return new MutableEntry(this.owner, k, v);
    }
}

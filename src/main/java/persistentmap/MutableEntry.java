/*
 * Map entry handed out during builder iteration. Its setValue writes back to the HashStore and
 * keeps the iterator usable.
 */
package persistentmap;

import iteration.BuilderIterator;

import java.util.NoSuchElementException;

import store.HashStore;

public final class MutableEntry extends EntryBase {
    public final BuilderIterator owner;
    public Object v;

    public MutableEntry(BuilderIterator owner, Object k, Object v) {
        super(0, k, v);
        this.owner = owner;
        this.v = v;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.v;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        // The old value is returned and the local copy is updated even when the key is no longer
        // in the store; in that case nothing is written back.
        Object res = this.v;
        this.v = newValue;
        LaneMeasure ptr = (LaneMeasure) this.owner.cursor;
        HashStore store = ptr.builder;
        Object key = this.key;
        if (store.containsKey(key)) {
            boolean valid = ptr.valid;
            if (valid) {
                if (!valid) {
                    throw new NoSuchElementException();
                }
                NodeCursor current = ptr.cursors[ptr.index];
                Object currentKey = current.entries[current.index];
                store.put(key, newValue);
                // Points the iterator back at the current key within the store's root as it stands
                // after the put.
                ptr.replaceAt(currentKey != null ? currentKey.hashCode() : 0, store.root, currentKey, 0);
            } else {
                store.put(key, newValue);
            }
            // Matching expectedModCount to the store's count keeps the iterator from treating this
            // write as a concurrent modification.
            ptr.expectedModCount = store.modCount;
        }
        return res;
    }
}

/*
 * Mutable set view over a HashStore: kind 0 presents entries and any other kind presents keys.
 * Reads and removals go straight to the store, so changes made through the view show in the map
 * and the reverse. Adding is refused for both kinds. Iteration uses a BuilderIterator for entries,
 * and a MutableEntryIterator with eight key cursors for keys.
 */
package persistentmap;

import app.viewer.AbstractSetBase;

import iteration.BuilderIterator;

import java.util.Iterator;
import java.util.Map;

import store.HashStore;

public final class MapSetView extends AbstractSetBase {
    public final int kind;
    public final HashStore map;

    public MapSetView(int kind, HashStore map) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                // The cast runs before the throw, so an element that is not a Map.Entry fails with
                // ClassCastException rather than UnsupportedOperationException.
                Map.Entry entry = (Map.Entry) element;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // app.viewer.AbstractSetBase, java.util.Collection, java.util.Set
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object v = this.map.get(entry.getKey());
                    // A null value from get is checked with containsKey, so an entry whose value
                    // is null matches only when its key is present.
                    return v != null ? v.equals(entry.getValue()) : entry.getValue() == null && this.map.containsKey(entry.getKey());
                }
                return false;
            default:
                return this.map.containsKey(element);
        }
    }

    @Override // app.viewer.AbstractSetBase, java.util.Collection, java.util.Set
    public final int size() {
        this.map.getClass();
        return this.map.size;
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                HashStore map = this.map;
                return new BuilderIterator(map);
            default:
                NodeCursor[] stack = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    stack[i] = new KindIterator(1);
                }
                return new MutableEntryIterator(this.map, stack);
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Passes both the key and the value to the store's remove and returns its
                    // boolean result as is.
                    return this.map.remove(key, value);
                }
                return false;
            default:
                HashStore store = this.map;
                // Presence is checked first because the result must report whether the set
                // changed. A missing key is never passed to remove.
                boolean contains = store.containsKey(element);
                if (contains) {
                    store.remove(element);
                }
                return contains;
        }
    }
}

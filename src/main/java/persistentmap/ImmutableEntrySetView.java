/*
 * Read-only set view over an ImmutableMap whose kind chooses what it presents: kind 0 treats
 * elements as map entries, and any other kind treats them as keys. Membership goes through the
 * map's lookups and size reads the map's stored count. Iteration walks the trie with a
 * NodeIterator fed by a stack of eight KindIterator cursors.
 */
package persistentmap;

import app.viewer.AbstractEntrySetBase;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySetView extends AbstractEntrySetBase {
    public final int kind;
    public final ImmutableMap map;

    public ImmutableEntrySetView(ImmutableMap map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override // app.viewer.AbstractSetBase, java.util.Collection, java.util.Set
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object v = this.map.get(entry.getKey());
                    // A null result from get is ambiguous, so containsKey separates a key mapped
                    // to null from a missing key. For example, an entry (k, null) matches only
                    // when k is present.
                    return v != null ? v.equals(entry.getValue()) : entry.getValue() == null && this.map.containsKey(entry.getKey());
                }
                return false;
            default:
                return this.map.containsKey(element);
        }
    }

    @Override // app.viewer.AbstractSetBase, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                this.map.getClass();
                return this.map.size;
            default:
                this.map.getClass();
                return this.map.size;
        }
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The cursor kind decides what each step yields: kind 0 builds an entry from a
                // key/value pair, and kind 1 below returns just the key.
                NodeCursor[] stack = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    stack[i] = new KindIterator(0);
                }
                Node root = this.map.root;
                return new NodeIterator(root, stack);
            default:
                NodeCursor[] stack2 = new NodeCursor[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    stack2[i2] = new KindIterator(1);
                }
                Node root2 = this.map.root;
                return new NodeIterator(root2, stack2);
        }
    }
}

/*
 * Read-only values view of an ImmutableMap. Membership uses the map's containsValue and size reads
 * the stored count. Iteration walks the trie with eight cursors of kind 2.
 */
package persistentmap;

import app.viewer.AbstractCollectionBase;

import java.util.Iterator;

public final class ValuesView extends AbstractCollectionBase {
    public final ImmutableMap map;

    public ValuesView(ImmutableMap map) {
        this.map = map;
    }

    @Override // app.viewer.AbstractCollectionBase, java.util.Collection
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override // app.viewer.AbstractCollectionBase, java.util.Collection
    public final int size() {
        this.map.getClass();
        return this.map.size;
    }

    @Override // app.viewer.AbstractCollectionBase, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // Kind 2 falls to the default branch of KindIterator, which returns the value stored after
        // each key.
        NodeCursor[] stack = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            stack[i] = new KindIterator(2);
        }
        Node root = this.map.root;
        return new NodeIterator(root, stack);
    }
}

/*
 * Persistent hash map whose root trie node and entry count never change. put returns either this
 * same map or a new one.
 */
package persistentmap;

import app.tasks.dispatch.MutationResult;
import app.viewer.AbstractMapBase;

import update.ValueUpdater;

public class ImmutableMap extends AbstractMapBase {
    public static final ImmutableMap EMPTY = new ImmutableMap(Node.EMPTY, 0);
    public final Node root;
    public final int size;

    public ImmutableMap(Node root, int size) {
        this.root = root;
        this.size = size;
    }

    public final ImmutableMap put(Object key, ValueUpdater valueUpdater) {
        // A null key hashes to 0, the same rule used in every lookup, so a null key is found where
        // it was stored.
        int hash = key != null ? key.hashCode() : 0;
        MutationResult result = this.root.update(key, hash, 0, valueUpdater);
        // A null result means the update left the trie unchanged, so this map is reused. Otherwise
        // the new map's size is the old size plus result.sizeDelta.
        if (result == null) {
            return this;
        }
        return new ImmutableMap((Node) result.node, this.size + result.sizeDelta);
    }

    @Override // app.viewer.AbstractMapBase, java.util.Map
    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.containsKey(hash, 0, key);
    }

    @Override // app.viewer.AbstractMapBase, java.util.Map
    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.find(hash, 0, key);
    }
}

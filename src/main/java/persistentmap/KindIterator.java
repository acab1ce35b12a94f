/*
 * Cursor over a flat array of alternating keys and values. It yields an entry for kind 0, the key
 * for kind 1, and the value for any other kind.
 */
package persistentmap;

public final class KindIterator extends NodeCursor {
    public final int kind;

    public KindIterator(int kind) {
        this.kind = kind;
    }

    @Override // persistentmap.NodeCursor, java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                int i = this.index;
                // Every kind advances by two, so the index always lands on the next key whatever
                // is returned.
                this.index = i + 2;
                return new EntryBase(0, this.entries[i], this.entries[i + 1]);
            case 1:
                int i2 = this.index;
                this.index = i2 + 2;
                return this.entries[i2];
            default:
                int i3 = this.index;
                this.index = i3 + 2;
                return this.entries[i3 + 1];
        }
    }
}

/*
 * TrieIterator over a root node and a cursor stack, adding nothing beyond its constructor.
 */
package persistentmap;

public final class NodeIterator extends TrieIterator {
    public NodeIterator(Node node, NodeCursor[] stack) {
        super(node, stack);
    }
}

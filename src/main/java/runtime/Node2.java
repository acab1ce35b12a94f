/*
 * Immutable link that holds a Wrapper and a reference to the next Node2, forming a singly linked
 * chain.
 */
package runtime;

import types.Wrapper;

public final class Node2 {
    public final Wrapper value;
    public final Node2 next;

    public Node2(Wrapper wrapper, Node2 node2) {
        this.value = wrapper;
        this.next = node2;
    }
}

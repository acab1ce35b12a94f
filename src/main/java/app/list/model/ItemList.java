package app.list.model;

import O8.q_2;

import java.util.List;

/**
 * Wraps a list of items; the q_2 argument of the first constructor is never stored.
 */
public final class ItemList implements Identity {

    public final List items;

    public ItemList(q_2 marker, List list) {
        this.items = list;
    }

    public ItemList(List list) {
        this.items = list;
    }
}

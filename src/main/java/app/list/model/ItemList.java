/*
 * Wraps a list as an Identity. Both constructors store the given list by reference; the first
 * ignores its marker argument.
 */
package app.list.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ItemList implements Identity {

    public final List items;

    public ItemList(DefaultConstructorMarker marker, List list) {
        this.items = list;
    }

    public ItemList(List list) {
        this.items = list;
    }
}

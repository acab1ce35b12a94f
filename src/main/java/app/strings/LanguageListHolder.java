/*
 * Holds the list an ItemsProvider returns, read once in the constructor and exposed as the items
 * field.
 */
package app.strings;

import java.util.List;

import kotlin.LazyKt;

import suppliers.IndexedSupplier;

import data.ItemsProvider;

public final class LanguageListHolder implements LanguageListSource {
    public final List items;

    public LanguageListHolder(ItemsProvider provider) {

        items = provider.items();

        LazyKt.lazy(new IndexedSupplier(19));
    }
}

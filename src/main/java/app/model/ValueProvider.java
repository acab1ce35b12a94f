/*
 * Function0 that derives one value from a LinkGroup's links, chosen by the kind fixed at
 * construction. Each invoke reads holder.links again, so its result reflects the links at call
 * time.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final LinkGroup holder;

    public ValueProvider(LinkGroup holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // 0: id of the first link, 1: values of all links, otherwise: total weight
        switch (kind) {
            case 0:
                // first throws NoSuchElementException on an empty collection, so kind 0 needs at
                // least one link.
                return ((Link)CollectionsKt.first(holder.links)).from;
            case 1:
                Iterable collection = (Iterable)holder.links;
                // Presizes the list to the collection size, or to 10 when the Iterable is not a
                // Collection.
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
                Iterator iterator = collection.iterator();

                while(iterator.hasNext()) {
                    Link item = (Link)iterator.next();
                    list.add(item.to);
                }

                return list;
            default:
                {
                    // The sum starts at zero, so no links gives 0.0F. For example, confidences 0.5
                    // and 0.25 give 0.75, returned boxed as a Float.
                    float sum = 0.0F;
                    Iterator sumIterator = ((List)holder.links).iterator();

                    while(sumIterator.hasNext()) {
                        Link element = (Link)sumIterator.next();
                        sum += element.confidence;
                    }

                    return sum;
                }
        }
    }
}

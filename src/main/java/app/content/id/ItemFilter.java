/*
 * Lazily run filter that keeps only the ids of one subtype from the holder's values. The kind set
 * at construction picks the subtype, and each invoke walks holder.values once, in order, building
 * a new list.
 */
package app.content.id;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Used as a Function0, so each filter is a deferred computation tied to one IdItems holder and one
 * kind.
 */
public final class ItemFilter implements Function0 {
    /**
     * Picks the subtype: 0 RemixId, 1 DesignId, 2 CategoryId, 3 ArtistId, any other value
     * CollectionId.
     */
    public final int kind;
    public final IdItems holder;

    public ItemFilter(IdItems idItems, int kind) {
        this.kind = kind;
        this.holder = idItems;
    }

    /**
     * Reads holder.values at call time, so changes to the holder before invoke are seen. The
     * values must be an Iterable or the cast throws. For values [DesignId a, RemixId b, DesignId
     * c], kind 1 returns [a, c], kind 0 returns [b] and kind 3 returns null.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object result;
        IdItems holder = this.holder;
        switch (kind) {
            case 0: {
                Iterable values = (Iterable) holder.values;
                Collection matches = new ArrayList();
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof RemixId) {
                        matches.add(next);
                    }
                }
                List filtered = (List) matches;
                // An empty result becomes null, so callers detect "no matches" by null rather than
                // by an empty list; the same holds in every branch.
                if (filtered.isEmpty()) {
                    filtered = null;
                }
                result = filtered;
                break;
            }
            case 1: {
                Iterable values = (Iterable) holder.values;
                Collection matches = new ArrayList();
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof DesignId) {
                        matches.add(next);
                    }
                }
                List filtered = (List) matches;
                if (filtered.isEmpty()) {
                    filtered = null;
                }
                result = filtered;
                break;
            }
            case 2: {
                Iterable values = (Iterable) holder.values;
                Collection matches = new ArrayList();
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof CategoryId) {
                        matches.add(next);
                    }
                }
                List filtered = (List) matches;
                if (filtered.isEmpty()) {
                    filtered = null;
                }
                result = filtered;
                break;
            }
            case 3: {
                Iterable values = (Iterable) holder.values;
                Collection matches = new ArrayList();
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof ArtistId) {
                        matches.add(next);
                    }
                }
                List filtered = (List) matches;
                if (filtered.isEmpty()) {
                    filtered = null;
                }
                result = filtered;
                break;
            }
            // Every kind other than 0 to 3, including negative values, takes this CollectionId
            // branch.
            default: {
                Iterable values = (Iterable) holder.values;
                Collection matches = new ArrayList();
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof CollectionId) {
                        matches.add(next);
                    }
                }
                List filtered = (List) matches;
                if (filtered.isEmpty()) {
                    filtered = null;
                }
                result = filtered;
                break;
            }
        }
        return result;
    }
}

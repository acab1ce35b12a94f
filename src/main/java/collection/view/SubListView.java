package collection.view;

import j8.c_2;
import g8.b_2;
import yh.e_2;

import java.util.List;

/**
 * A view onto a range of a list.
 *
 * The sub-list is backed by the underlying list, so changing the underlying list will also change the sub-list.
 */
public final class SubListView extends e_2 {
    /**
     * Reads are forwarded to source at offset, so later changes to source show through this view.
     */
    public final b_2 source;
    public final int offset;
    public final int size;

    /**
     * Creates a view onto the range from [fromIndex] (inclusive), to [toIndex] (exclusive, that is one-past-end)
     * in the given [source] list.
     */
    public SubListView(final b_2 source, final int fromIndex, final int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        // Checks the range against the current source size before the size is fixed; it runs
        // before size is set.
        c_2.p(fromIndex, toIndex, source.e());
        // Size stays fixed at creation; for fromIndex 2 and toIndex 5 it is 3.
        this.size = toIndex - fromIndex;
    }

    @Override
    public int e() { return size; }

    @Override
    public Object get(final int index) {
        // Checks the index against this view's size rather than the source's.
        c_2.n(index, size);
        return source.get(offset + index);
    }

    @Override
    public List subList(final int fromIndex, final int toIndex) {
        c_2.p(fromIndex, toIndex, size);
        // Nested views go straight to the original source by adding offsets, so no chain of views
        // builds up.
        return new SubListView(source, offset + fromIndex, offset + toIndex);
    }
}

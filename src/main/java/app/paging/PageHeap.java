/*
 * The same fields serve two roles, depending on how they are set up. As an indexed min-heap,
 * priorities keeps values in heap order, handles maps each slot to its handle, and links maps a
 * handle to its slot, with free handles chained from freeHead. As a pager, handles is the item
 * list, priorities collects pages, size is the page size, and freeHead is the last page loaded.
 */
package app.paging;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.List;

public final class PageHeap {
    public int size, freeHead;
    public Object priorities, handles, links;

    /**
     * Adds a value to the min-heap and returns the handle it is stored under.
     */
    public final int insert(final int freq) {
        final int num = this.size + 1;
        final int[] priorities = (int[]) this.priorities;
        // Grows priorities and handles together by doubling; for example, length 4 with size 4
        // becomes length 8.
        if (num > priorities.length) {
            final int size2 = (priorities.length * 2);
            final int[] p = new int[size2];
            final int[] h = new int[size2];
            ArraysKt.copyInto(priorities, p, 0, 0, priorities.length);
            ArraysKt.copyInto((int[]) this.handles, h, 0, 0, ((int[]) this.handles).length);
            this.priorities = p;
            this.handles = h;
        }
        final int size = this.size;
        this.size = size + 1;
        final int length = ((int[]) this.links).length;
        // When the free chain runs past links, the array doubles: each new entry i holds i+1, and
        // the old contents are then copied over the front, so handle 4 of a grown length-8 array
        // chains to 5.
        if (this.freeHead >= length) {
            final int n = (length * 2);
            final int[] l = new int[n];
            for (int i = 0; i < n; ++i) {
                l[i] = (i + 1);
            }
            ArraysKt.copyInto((int[]) this.links, l, 0, 0, ((int[]) this.links).length);
            this.links = l;
        }
        final int handle = this.freeHead;
        final int[] links = (int[]) this.links;
        // Pops a handle off the free chain.
        this.freeHead = links[handle];
        final int[] array = (int[]) this.priorities;
        array[size] = freq;
        ((int[]) this.handles)[size] = handle;
        // From here on, links maps the handle to its heap slot instead of to the next free handle.
        links[handle] = size;
        final int value = array[size];
        int index = size;
        while (index > 0) {
            // The parent of slot i is (i+1)/2-1, so slot 5's parent is 2. Sifting stops once the
            // parent is no larger.
            final int parent = ((index + 1 >> 1) - 1);
            if (array[parent] <= value) {
                break;
            }
            swap(parent, index);
            index = parent;
        }
        return handle;
    }

    public final void loadNextPage() {
        final List items = (List) this.handles;
        if (items == null) {
            throw new IllegalStateException("PagingManager must be initialized with data before accessing any paged data");
        }
        final ArrayList pages = (ArrayList) this.priorities;
        final int pageSize = this.size;
        // A page size of Integer.MAX_VALUE means one page: the whole list is added once, and
        // resetting freeHead to 0 makes later calls add nothing.
        if (pageSize == Integer.MAX_VALUE) {
            if (this.freeHead != 0) {
                pages.add(new ConfigValueSource(items));
                this.freeHead = 0;
            }
            return;
        }
        final List list = (List) this.handles;
        if (list == null) {
            throw new IllegalStateException("PagingManager must be initialized with data before accessing any paged data");
        }
        // (pageSize + n - 1) / pageSize is the page count rounded up: 25 items with size 10 gives
        // 3, so freeHead 2 stops here.
        if (this.freeHead + 1 >= (pageSize + list.size() - 1) / pageSize) {
            return;
        }
        // Advances freeHead before slicing. From -1 with size 10, the first call loads items 0 to
        // 9, and the last page is cut at the list end.
        final int start = ++this.freeHead * pageSize;
        pages.add(new ConfigValueSource(items.subList(start, Math.min(start + pageSize, items.size()))));
    }

    /**
     * Swap the two nodes.
     */
    public final void swap(final int first, final int second) {
        final int[] freq = (int[]) this.priorities;
        final int[] array = (int[]) this.handles;
        final int[] links = (int[]) this.links;
        // Swaps the values and handles in the two slots, then repoints links for both moved
        // handles so lookup by handle stays correct.
        final int freq2 = freq[first];
        freq[first] = freq[second];
        freq[second] = freq2;
        final int n = array[first];
        array[first] = array[second];
        array[second] = n;
        links[array[first]] = first;
        links[array[second]] = second;
    }
}

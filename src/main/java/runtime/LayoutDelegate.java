/*
 * Contract for querying and editing a tree made of nodes, items, slots, cells and ranges. Callers
 * pass these tree values in and get back children, counts, flags, wrapped types, sessions and
 * cursors. Callers can also attach, prune, flush or release parts of the tree. Every member is
 * abstract, so each implementation decides how these operations act on its own tree.
 */
package runtime;

import types.BooleanConfigContinuation;
import types.Dimension;
import types.Group;
import types.Qualifier;
import types.Tag;
import types.TypeBase;
import types.ViewModel;

import descriptors.BooleanConfigContinuation2;

import java.util.ArrayList;
import java.util.Collection;

public interface LayoutDelegate {
    /**
     * BooleanConfigContinuation is both returned, by childAt, elementAt, indexedNode and wrapNode,
     * and accepted, by findHandle, findLeafEntry and isEmptyNode. This lets a looked-up node be
     * passed straight back into these queries.
     */
    tree.Handle findHandle(BooleanConfigContinuation arg);

    Group findLeafEntry(BooleanConfigContinuation arg);

    Collection collectChildren(tree.Item arg);

    /**
     * The index-based lookups childAt, elementAt, indexedNode and resolveAt take a plain int
     * position. The contract states no range, so bounds handling is left to each implementation.
     */
    BooleanConfigContinuation childAt(tree.Node arg, int arg2);

    boolean isLeafVisible(tree.Item arg);

    boolean isFocusable(tree.Item arg);

    BooleanConfigContinuation wrapNode(elements.Element arg);

    boolean isPlaceholder(tree.Node arg);

    boolean isMeasured(tree.Item arg);

    TypeBase layoutOf(tree.Node arg, boolean arg2);

    Dimension describeSlot(tree.Slot arg);

    BooleanConfigContinuation elementAt(tree.Range arg, int arg2);

    Group buildTree(ArrayList arg);

    BooleanConfigContinuation indexedNode(tree.Slot arg, int arg2);

    tree.Node copyHeader(tree.Node arg);

    /**
     * resolveAt returns the second continuation type, which toHandle and bindAll accept. A
     * resolved item can therefore be turned into a handle or bound to another item.
     */
    BooleanConfigContinuation2 resolveAt(tree.Item arg, int arg2);

    boolean isExpanded(tree.Item arg);

    ViewModel providerOf(tree.Slot arg);

    tree.Text convertCell(tree.Cell arg);

    boolean hasSubtree(tree.Slot arg);

    int countChildren(tree.Slot arg);

    tree.Handle toHandle(BooleanConfigContinuation2 arg);

    Collection listChildren(tree.Node arg);

    boolean isSelectable(tree.Item arg);

    int measureCount(tree.Range arg);

    tree.Range lastOf(tree.Node arg);

    boolean isRoot(tree.Slot arg);

    /**
     * pruneSlot, attachTo, release and flush return nothing, so their effect can only be seen
     * through later queries on the same tree.
     */
    void pruneSlot(tree.Slot arg);

    boolean sameItem(tree.Item arg, tree.Item arg2);

    void attachTo(tree.Node arg, tree.Item arg2);

    boolean isEmptyNode(BooleanConfigContinuation arg);

    TypeBase titleOf(tree.Slot arg);

    void release(tree.Node arg);

    tree.Cell kindOf(tree.Node arg);

    Cursor newCursor(tree.Node arg);

    boolean isDirty(tree.Node arg);

    boolean isEnabled(tree.Cell arg);

    tree.Slot copySlot(tree.Slot arg);

    Qualifier openSession(tree.Node arg);

    Group fallbackOf(tree.Slot arg);

    boolean bindAll(BooleanConfigContinuation2 arg, tree.Item arg2);

    TypeBase wrapLeft(Dimension arg);

    Group joinRange(tree.Node arg, tree.Node arg2);

    TypeBase wrapRight(Qualifier arg);

    CollectionsRequest decorate(tree.Cell arg);

    Tag keyOf(tree.Slot arg);

    boolean containsAll(Group arg);

    TypeBase createRoot(tree.Slot arg);

    void flush(tree.Node arg);

    boolean isReady(tree.Node arg);

    int sizeHint(tree.Item arg);

    boolean shouldRetain(tree.Cell arg);

    TypeBase lookupTail(tree.Node arg);

    boolean isClosed(tree.Item arg);

    Tag iteratorOf(tree.Node arg);

    boolean isPinned(tree.Node arg);

    TypeBase wrapCursor(tree.Slot arg);

    boolean overlaps(tree.Node arg, tree.Node arg2);

    boolean isMutable(tree.Node arg);

    boolean isEmptyFlag(tree.Node arg);

    Group buildEntry(tree.Cell arg);

    boolean isSealed(tree.Item arg);

    boolean isVisibleSlot(tree.Slot arg);

    TypeBase mergeLeft(Dimension arg);
}

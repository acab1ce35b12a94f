/*
 * Callbacks for list changes: one sort order selected, items added, and items changed.
 */
package app.feed.render;

import java.util.ArrayList;
import java.util.List;
import units.SortOrder;

public interface ItemSorter {
    void onItemSelected(SortOrder item);
    void onItemsAdded(ArrayList items);
    void onItemsChanged(List items);
}

/*
 * Base for menu models whose content is a list of items, which each subclass supplies through
 * getItems.
 */
package app.ui.compose;

import java.util.List;

public abstract class MenuItemSource extends MenuItemModel {

    public abstract List getItems();
}

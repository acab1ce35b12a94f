package app.debug;

import app.feed.render.ViewId;
import app.feed.render.ViewItem;

/**
 * Base type for setting list items. No item has a view id of its own, so viewId always
 * returns null.
 */
public abstract class SettingItemSpec implements ViewItem {
    @Override
    public final ViewId viewId() {
        return null;
    }
}

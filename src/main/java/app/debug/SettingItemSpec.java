package app.debug;

import app.feed.render.ViewId;
import app.feed.render.ViewItem;

/**
 * Base type for setting list items. No item has a navigation destination, so getDestination always
 * returns null.
 */
public abstract class SettingItemSpec implements ViewItem {
    @Override
    public final ViewId getDestination() {
        return null;
    }
}

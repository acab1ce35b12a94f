package app.ui.spec;

import app.feed.render.FeedItem;

/**
 * Marker type that tags feed items as item specs.
 */
public interface ItemSpec extends FeedItem {
}

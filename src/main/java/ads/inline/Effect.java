package ads.inline;

import app.feed.render.ImageSize;

/**
 * Marker type for inline ad effects; adds no members.
 */
public interface Effect extends ImageSize {
}

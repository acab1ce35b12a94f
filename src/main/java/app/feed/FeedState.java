/*
 * Extends RenderState with nullable Boolean loading and empty flags.
 */
package app.feed;

import app.feed.render.RenderState;

public interface FeedState extends RenderState {
    Boolean isLoading();
    Boolean isEmpty();
}

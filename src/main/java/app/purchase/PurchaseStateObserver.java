package app.purchase;

import app.feed.render.Renderable;

/**
 * Marker interface with no members of its own.
 */
public interface PurchaseStateObserver extends Renderable {
}

/*
 * Interface that extends RenderableState and adds no members of its own.
 */
package app.purchase;

import app.feed.render.RenderableState;

public interface PurchaseStateObserver extends RenderableState {
}

package app.state;

import app.feed.render.ViewId;

import app.feed.render.ViewIdProvider;

/**
 * Subclasses cannot override viewId, and it always reports no id.
 */
public abstract class BaseViewState implements ViewIdProvider {
    @Override
    public final ViewId viewId() {
        return null;
    }
}

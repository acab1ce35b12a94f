/*
 * Base for view states whose viewId is always null; final, so subclasses cannot override it.
 */
package app.state;

import app.feed.render.ViewId;

import app.feed.render.ViewState;

public abstract class BaseViewState implements ViewState {
    @Override
    public final ViewId viewId() {
        return null;
    }
}

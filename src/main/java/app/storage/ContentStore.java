/*
 * ErrorScreenBase subclass with no behavior of its own; the constructor passes the presenter, app
 * state, error view factory and analytics tracker straight to the superclass.
 */
package app.storage;

import app.artist.AnalyticsTracker;

import app.reward.error.AppState;
import app.reward.error.ErrorScreenBase;
import app.reward.error.ErrorViewFactory;

import app.screen.ScreenPresenter;

public final class ContentStore extends ErrorScreenBase {

    public ContentStore(ScreenPresenter screenPresenter, AppState appState, ErrorViewFactory errorView, AnalyticsTracker analytics) {
        super(screenPresenter, appState, errorView, analytics);
    }
}

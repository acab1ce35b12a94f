/*
 * Error screen type that passes its presenter, app state, error view factory and analytics tracker
 * straight to ErrorScreenBase and adds nothing of its own.
 */
package app.flow10;

import app.artist.AnalyticsTracker;

import app.reward.error.AppState;
import app.reward.error.ErrorScreenBase;
import app.reward.error.ErrorViewFactory;

import app.screen.ScreenPresenter;

public final class SessionDispatcher extends ErrorScreenBase {
    public SessionDispatcher(ScreenPresenter screenPresenter, AppState appState, ErrorViewFactory errorViewFactory, AnalyticsTracker analyticsTracker) {
        super(screenPresenter, appState, errorViewFactory, analyticsTracker);
    }
}
